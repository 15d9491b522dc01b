package com.privivio.android.eropic.demo;

/**
 * Activity that enables the user to work on his pictures.
 * 
 * @see com.privivio.android.eropic.canvas.PictureCanvas
 */
public class WorkOnPictureActivity extends com.privivio.android.eropic.PictureActivity {

	/**
	 * @see com.privivio.android.eropic.PictureActivity#isLicenseRequired()
	 */
	@Override
	public boolean isLicenseRequired() {
		// Always true, matching the other demo activities.
		return true;
	}

	/**
	 * @see com.privivio.android.eropic.PictureActivity#getHelpActivityClass()
	 */
	@Override
	public final Class<HelpActivity> getHelpActivityClass() {
		// Unqualified, this is the demo HelpActivity in this package, not the base class of the
		// same name.
		return HelpActivity.class;
	}

	/**
	 * @see com.privivio.android.eropic.PictureActivity#getPictureActivityClass()
	 */
	@Override
	public final Class<WorkOnPictureActivity> getPictureActivityClass() {
		return WorkOnPictureActivity.class;
	}

}
