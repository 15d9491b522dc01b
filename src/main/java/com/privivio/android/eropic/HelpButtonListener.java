/*
 * Opens the help screen by starting whichever HelpActivity subclass the main menu activity returns
 * from getHelpActivityClass.
 */
package com.privivio.android.eropic;

import android.content.Intent;
import android.view.View;

class HelpButtonListener implements View.OnClickListener {
	final MainMenuActivity activity;

	HelpButtonListener(MainMenuActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View view) {
		Intent help = new Intent(activity, activity.getHelpActivityClass());
		activity.startActivity(help);
	}
}
