/*
 * Stores a circle's center and radius together with the source width and height they were measured
 * against. That lets resize rescale the circle when the source changes size, and containsPoint
 * hit-tests against the current values.
 */
package com.privivio.android.eropic.shapes;

import java.io.Serializable;

/**
 * Represents a shape we can draw on top of the picture
 */
public class Circle implements Serializable {
	private float centerX;
	private float centerY;
	private float radius;
	private int sourceWidth;
	private int sourceHeight;

	public Circle() {
	}

	public Circle(final float centerX, final float centerY, final float radius,
			final int sourceWidth, final int sourceHeight) {
		this.radius = radius;
		this.centerX = centerX;
		this.centerY = centerY;
		this.sourceWidth = sourceWidth;
		this.sourceHeight = sourceHeight;
	}

	public final float getRadius() {
		return radius;
	}

	public final void setCenterX(final float centerX) {
		this.centerX = centerX;
	}

	/**
	 * Center is scaled by the width and height ratios separately, radius by the width ratio only.
	 * Example: (10, 20) radius 5 on 100 by 200 resized to 200 by 200 gives wMod 2, hMod 1, so (20,
	 * 20) radius 10.
	 */
	public final void resize(final int newSourceWidth, final int newSourceHeight) {
		if (newSourceWidth != sourceWidth || newSourceHeight != sourceHeight) {
			float wMod = (float) newSourceWidth / (float) sourceWidth;
			float hMod = (float) newSourceHeight / (float) sourceHeight;

			this.centerX = centerX * wMod;
			this.centerY = centerY * hMod;
			this.radius = radius * wMod;

			sourceWidth = newSourceWidth;
			sourceHeight = newSourceHeight;
		}
	}

	/**
	 * Compares squared distances, so no square root is needed, and points exactly on the edge
	 * count as inside.
	 */
	public final boolean containsPoint(final float x, final float y) {
		return (x - centerX) * (x - centerX) + (y - centerY)
				* (y - centerY) <= this.radius * this.radius;
	}

	public final float getCenterX() {
		return centerX;
	}

	public final void setCenterY(final float centerY) {
		this.centerY = centerY;
	}

	public final float getCenterY() {
		return centerY;
	}
}
