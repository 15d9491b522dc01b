package com.privivio.android.eropic.colorpicker;

/**
 * Interface for colorpicker related actions
 */
public interface ColorListener {
	/**
	 * Receives the picked color as a packed ARGB int.
	 */
	public void onColorSelected(int color);
}
