package com.privivio.android.eropic;

import android.content.Intent;
import android.view.View;

/**
 * Asks the system for an image. The result comes back to MainMenuActivity.onActivityResult with
 * request code 1.
 */
class ChoosePictureListener implements View.OnClickListener {
	final MainMenuActivity activity;

	ChoosePictureListener(MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent choose = new Intent(Intent.ACTION_GET_CONTENT);
		choose.setType("image/*");
		activity.startActivityForResult(choose, 1);
	}
}
