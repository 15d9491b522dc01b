/*
 * Steps back one help page on each click, wrapping from page 1 to page 10, then redraws through
 * showCurrentPage.
 */
package com.privivio.android.eropic;

import android.view.View;

class PreviousHelpListener implements View.OnClickListener {
	final HelpActivity helpActivity;

	PreviousHelpListener(HelpActivity helpActivity) {
		this.helpActivity = helpActivity;
	}

	@Override
	public void onClick(View view) {
		helpActivity.currentPage--;
		if (helpActivity.currentPage == 0) helpActivity.currentPage = 10;
		helpActivity.showCurrentPage();
	}

}
