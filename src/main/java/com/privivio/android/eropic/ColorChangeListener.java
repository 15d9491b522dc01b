/*
 * Receives a color from the color picker dialog, applies it to the canvas and stores it in default
 * shared preferences as lastChosenColor.
 */
package com.privivio.android.eropic;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.privivio.android.eropic.canvas.PictureCanvas;
import com.privivio.android.eropic.colorpicker.ColorListener;

class ColorChangeListener implements ColorListener {
	final PictureActivity pictureActivity;
	
	ColorChangeListener(PictureActivity pictureActivity) {
		this.pictureActivity = pictureActivity;
	}
	
	@Override
	public void onColorSelected(int color) {
		// Looks the canvas up through the view hierarchy instead of using
		// PictureActivity.pictureCanvas; after onCreate both refer to the ViewIds.PictureCanvas
		// view.
		PictureCanvas pictureCanvas = (PictureCanvas) pictureActivity.findViewById(ViewIds.PictureCanvas);
		pictureCanvas.setChosenColor(color);
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(pictureActivity);
		SharedPreferences.Editor edit = preference.edit();
		edit.putInt("lastChosenColor", color);
		edit.commit();
	}
}
