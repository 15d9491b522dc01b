/*
 * Advances the help page on each click, wrapping from page 10 back to page 1, then redraws through
 * showCurrentPage.
 */
package com.privivio.android.eropic;

import android.view.View;

class NextHelpListener implements View.OnClickListener {
	final HelpActivity helpActivity;

	NextHelpListener(HelpActivity helpActivity) {
		this.helpActivity = helpActivity;
	}

	@Override
	public void onClick(View view) {
		helpActivity.currentPage++;
		if (helpActivity.currentPage == 11) helpActivity.currentPage = 1;
		helpActivity.showCurrentPage();
	}
}
