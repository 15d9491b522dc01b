/*
 * Checks the hue that each ring position gives on a colour wheel with its centre at 100,100. Each
 * reading is a touch on the ring followed by a down and up in the centre, which hands the colour
 * to the listener.
 */
package com.privivio.android.eropic.colorpicker;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hue that a touch on the ring picks, read back through a lift in the centre. */
@RunWith(RobolectricTestRunner.class)
public class ColorWheelTest {
  private int chosen;
  /**
   * The listener writes each applied colour into chosen. The wheel starts on opaque black.
   */
  private final ColorWheelView wheel =
      new ColorWheelView(RuntimeEnvironment.getApplication(), color -> chosen = color, 0xFF000000);

  private void touch(int action, float x, float y) {
    wheel.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
  }

  private int hueAt(float x, float y) {
    touch(MotionEvent.ACTION_DOWN, x, y);
    // The move after the down makes the touch a drag on the ring, so it sets the hue at that
    // point.
    touch(MotionEvent.ACTION_MOVE, x, y);
    touch(MotionEvent.ACTION_UP, x, y);
    touch(MotionEvent.ACTION_DOWN, 100, 100);
    touch(MotionEvent.ACTION_UP, 100, 100);
    return chosen;
  }

  @Test
  public void ringPositionsGiveTheHuesOfTheTable() {
    // Right of the centre gives red and left gives cyan. Straight above gives 0xFF80FF00. Sixty
    // degrees below the right, at radius 60, gives magenta.
    assertEquals(0xFFFF0000, hueAt(180, 100));
    assertEquals(0xFF00FFFF, hueAt(20, 100));
    assertEquals(0xFF80FF00, hueAt(100, 20));
    assertEquals(0xFFFF00FF, hueAt(100 + 60 * (float) Math.cos(Math.PI / 3),
        100 + 60 * (float) Math.sin(Math.PI / 3)));
  }
}
