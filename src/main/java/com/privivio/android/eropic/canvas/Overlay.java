package com.privivio.android.eropic.canvas;

/**
 * An Overlay can be used to draw special effects over you PictureCanvas.
 * 
 * @see PictureCanvas#addOverlay(Overlay)
 */
public interface Overlay {
	/**
	 * Draw a frame for the overlay. Called whenever the PictureCanvas
	 * draws its circles.
	 */
	void draw();
}
