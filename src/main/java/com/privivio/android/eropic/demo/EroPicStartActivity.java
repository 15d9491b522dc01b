/*
 * Adapts the shared main menu for this package by requiring a license and naming this package's
 * help and picture activities.
 */
package com.privivio.android.eropic.demo;

/**
 * Main Activity that displays the main menu.
 */
public class EroPicStartActivity extends com.privivio.android.eropic.MainMenuActivity {

	/**
	 * @see com.privivio.android.eropic.MainMenuActivity#isLicenseRequired()
	 */
	@Override
	public boolean isLicenseRequired() {
		// Returns true in every case; unlike the two class getters, this override is not final, so
		// a subclass may change it.
		return true;
	}

	/**
	 * @see com.privivio.android.eropic.MainMenuActivity#getHelpActivityClass()
	 */
	@Override
	public final Class<HelpActivity> getHelpActivityClass() {
		// Names the HelpActivity of this package, which shares its simple name with the base class
		// it extends.
		return HelpActivity.class;
	}

	/**
	 * @see com.privivio.android.eropic.MainMenuActivity#getPictureActivityClass()
	 */
	@Override
	public final Class<WorkOnPictureActivity> getPictureActivityClass() {
		return WorkOnPictureActivity.class;
	}

}
