/*
 * Keeps the circles drawn over a picture in a hash set, along with the most recently added circle
 * and a separately set selected circle. add records lastAdded, which removeLastAdded uses to undo
 * one addition, and resize rescales every circle to a new source size.
 */
package com.privivio.android.eropic.shapes;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Collection of shapes and supporting operations
 */
public class ShapeCollection implements Serializable {
	/**
	 * Circle does not override equals or hashCode, so the set compares by identity: two circles
	 * with identical values are both kept, and iteration order is not defined.
	 */
	private Set<Circle> shapes = new HashSet<Circle>();
	private Circle lastAdded = null;
	private Circle selected = null;

	public final Circle getSelected() {
		return selected;
	}

	/**
	 * Returns the first containing circle the set yields, so with overlapping circles the one
	 * returned is not fixed; null when none contains the point.
	 */
	public final Circle findAt(final float x, final float y) {
		for (Iterator<Circle> it = shapes.iterator(); it.hasNext();) {
			Circle circle = it.next();
			if (circle.containsPoint(x, y)) {
				return circle;
			}
		}
		return null;
	}

	public final void addCircle(final float centerX, final float centerY,
			final float radius, final int origWidth, final int origHeight) {
		add(new Circle(centerX, centerY, radius, origWidth, origHeight));
	}

	public final void resize(final int newOrigW, final int newOrigH) {
		for (final Iterator<Circle> it = shapes.iterator(); it.hasNext();) {
			Circle circle = it.next();
			circle.resize(newOrigW, newOrigH);
		}
	}

	public final void setSelected(Circle selected) {
		this.selected = selected;
	}

	public final Circle getLastAdded() {
		return lastAdded;
	}

	public final void add(final Circle addedCircle) {
		shapes.add(addedCircle);
		setLastAdded(addedCircle);
	}

	public final void setLastAdded(final Circle lastAdded) {
		this.lastAdded = lastAdded;
	}

	public final boolean hasLastAdded() {
		return lastAdded != null;
	}

	public final boolean isEmpty() {
		return shapes.isEmpty();
	}

	public final Iterator<Circle> iterator() {
		return shapes.iterator();
	}

	/**
	 * After removal lastAdded becomes null, so a second call does nothing until another add;
	 * selected is left unchanged.
	 */
	public final void removeLastAdded() {
		if (lastAdded != null && !shapes.isEmpty()) {
			shapes.remove(lastAdded);
			lastAdded = null;
		}
	}

}
