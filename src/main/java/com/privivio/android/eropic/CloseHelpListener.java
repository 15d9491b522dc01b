/*
 * Closes the help screen by finishing the HelpActivity when its close button is clicked.
 */
package com.privivio.android.eropic;

import android.view.View;

class CloseHelpListener implements View.OnClickListener {
	final HelpActivity helpActivity;

	CloseHelpListener(HelpActivity helpActivity) {
		this.helpActivity = helpActivity;
	}

	@Override
	public void onClick(View view) {
		helpActivity.finish();
	}

}
