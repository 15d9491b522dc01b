/*
 * Pins the geometry that the canvas relies on: a circle's hit test, its rescaling when the size it
 * lives in changes, and the collection's lookup and removal. These tests run as plain JUnit, with
 * no Robolectric.
 */
package com.privivio.android.eropic.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules that the canvas's touches, delete and rendering rest on. */
public class ShapesTest {

  @Test
  public void circleContainsItsEdgeButNotBeyond() {
    // Checking circle (10, 20, r 5): the point 15,20 and the point 13,24 (sqrt(9 + 16) = 5) are
    // both exactly on the edge and count as inside. The point 14,24 (sqrt(32) ≈ 5.66) is outside.
    Circle circle = new Circle(10, 20, 5, 100, 100);
    assertTrue(circle.containsPoint(15, 20));
    assertTrue(circle.containsPoint(13, 24));
    assertFalse(circle.containsPoint(14, 24));
  }

  @Test
  public void resizeScalesCentreByEachSideAndRadiusByWidth() {
    Circle circle = new Circle(50, 40, 10, 100, 80);
    // Resizing to the 100x80 the circle was made for changes nothing.
    circle.resize(100, 80);
    assertEquals(50, circle.getCenterX(), 0);
    // At 200x40 the centre's x doubles to 100 and its y halves to 20, while the radius follows the
    // width from 10 to 20.
    circle.resize(200, 40);
    assertEquals(100, circle.getCenterX(), 0);
    assertEquals(20, circle.getCenterY(), 0);
    assertEquals(20, circle.getRadius(), 0);
    // Resizing to the same size again keeps radius 20, so each resize scales from the last size
    // and not from the first.
    circle.resize(200, 40);
    assertEquals(20, circle.getRadius(), 0);
  }

  @Test
  public void findAtReturnsTheCircleUnderThePointOrNull() {
    ShapeCollection shapes = new ShapeCollection();
    shapes.addCircle(10, 10, 5, 100, 100);
    Circle far = new Circle(50, 50, 5, 100, 100);
    shapes.add(far);
    // The point 53,52 is sqrt(13) from the far circle's centre. The point 30,30 is inside neither
    // circle.
    assertSame(far, shapes.findAt(53, 52));
    assertNull(shapes.findAt(30, 30));
  }

  @Test
  public void removeLastAddedRemovesItOnceAndKeepsTheSelection() {
    ShapeCollection shapes = new ShapeCollection();
    shapes.addCircle(10, 10, 5, 100, 100);
    Circle first = shapes.getLastAdded();
    shapes.addCircle(50, 50, 5, 100, 100);
    shapes.setSelected(first);

    // This removes only the second circle. It clears the last-added mark and leaves the selected
    // first circle in place.
    shapes.removeLastAdded();
    assertFalse(shapes.hasLastAdded());
    assertNull(shapes.findAt(50, 50));
    assertSame(first, shapes.getSelected());
    // With no last-added circle left, a second removal does nothing.
    shapes.removeLastAdded();
    assertSame(first, shapes.findAt(10, 10));

    // Marking the first circle as last added makes it removable, which empties the collection.
    shapes.setLastAdded(first);
    shapes.removeLastAdded();
    assertTrue(shapes.isEmpty());
  }
}
