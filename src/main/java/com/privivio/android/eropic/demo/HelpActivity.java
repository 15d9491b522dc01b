package com.privivio.android.eropic.demo;

/**
 * Activity that displays the help to the user.
 */
public class HelpActivity extends com.privivio.android.eropic.HelpActivity {
	/**
	 * @see com.privivio.android.eropic.HelpActivity#isLicenseRequired()
	 */
	@Override
	public boolean isLicenseRequired() {
		// Always true, matching the other demo activities.
		return true;
	}

	/**
	 * @see com.privivio.android.eropic.HelpActivity#getHelpActivityClass()
	 */
	@Override
	public final Class<HelpActivity> getHelpActivityClass() {
		// Returns itself, since the unqualified name resolves to this demo class, not its
		// same-named superclass.
		return HelpActivity.class;
	}

	/**
	 * @see com.privivio.android.eropic.HelpActivity#getPictureActivityClass()
	 */
	@Override
	public final Class<WorkOnPictureActivity> getPictureActivityClass() {
		return WorkOnPictureActivity.class;
	}

}
