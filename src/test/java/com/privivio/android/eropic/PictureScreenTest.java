/*
 * Exercises the picture canvas through touches, menu items and dialogs, and reads the results from
 * Screen.pixels, which the shadow's holder draws into. Before each test a fresh 400x400 blue
 * picture is shown on an 800x400 screen. Circle coordinates are relative to the shown picture, so
 * 200 is taken off each screen x. The default size gives a radius of 12.5. In the normal view
 * circles are drawn orange over the picture. The swapped view and the rendered bitmap show the
 * picture inside the holes and orange around them.
 */
package com.privivio.android.eropic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.android.eropic.canvas.PictureCanvas;
import com.privivio.android.eropic.demo.WorkOnPictureActivity;
import com.privivio.android.eropic.shapes.Circle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Canvas, colour, size, delete and swap view, on a 400x400 blue picture shown in the
 * middle of an 800x400 screen (picture x from 200 to 600; radii 3.125, 6.25, 12.5, 25, 50).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Screen.class)
public class PictureScreenTest {
  /**
   * The colour the canvas draws with until another is picked in the wheel.
   */
  private static final int ORANGE = 0xFFFF6600;
  private WorkOnPictureActivity screen;
  private PictureCanvas canvas;
  private SharedPreferences prefs;

  @Before
  public void openPicture() throws Exception {
    screen = Screen.open(Screen.sharePng(400, 400, Color.BLUE), 800, 400);
    // The canvas keeps lastChosenColor and lastChosenCircleSize in these default preferences.
    prefs = PreferenceManager.getDefaultSharedPreferences(screen);
    canvas = screen.findViewById(ViewIds.PictureCanvas);
  }

  private void touch(int action, float x, float y) {
    // A single-pointer event at x,y with both times 0, given straight to the canvas.
    canvas.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
  }

  private void tap(float x, float y) {
    touch(MotionEvent.ACTION_DOWN, x, y);
    touch(MotionEvent.ACTION_UP, x, y);
  }

  private static int pixel(int x, int y) {
    return Screen.pixels.getPixel(x, y);
  }

  private boolean deleteEnabled() {
    return Screen.actionMenu(screen).findItem(ViewIds.menu_delete).isEnabled();
  }

  @Test
  public void touchesAddSelectAndDragCirclesAndEachDrawRefreshesTheMenu() {
    assertFalse(deleteEnabled());
    // Tapping at 300,200 adds a circle at 100,200 with radius 12.5. Screen x 312 is 12 from its
    // centre, inside the radius, and draws white. Screen x 100 is in the left black bar.
    tap(300, 200);
    assertTrue(deleteEnabled());
    Circle added = canvas.getCircleList().getLastAdded();
    assertEquals(100, added.getCenterX(), 0);
    assertEquals(12.5f, added.getRadius(), 0);
    assertEquals(ORANGE, pixel(300, 200));
    assertEquals(Color.WHITE, pixel(312, 200));
    assertEquals(Color.BLUE, pixel(250, 100));
    assertEquals(Color.BLACK, pixel(100, 200));

    // The down at 305 lies 5 from the centre, so it grabs the circle instead of adding one. The
    // move of +50,+50 drags the centre to 150,250, which is screen 350,250.
    touch(MotionEvent.ACTION_DOWN, 305, 200);
    touch(MotionEvent.ACTION_MOVE, 355, 250);
    touch(MotionEvent.ACTION_UP, 355, 250);
    // This move comes after the up, so the circle is no longer held and stays at 150,250.
    touch(MotionEvent.ACTION_MOVE, 400, 300);
    assertEquals(150, added.getCenterX(), 0);
    assertEquals(250, added.getCenterY(), 0);
    assertEquals(ORANGE, pixel(350, 250));
    assertEquals(Color.BLUE, pixel(300, 200));
  }

  @Test
  public void pictureWiderThanTheScreenFitsItsWidthBetweenBarsAboveAndBelow() throws Exception {
    // The 1600x200 picture is scaled by 0.5 to 800x100, which leaves 150-pixel black bars above
    // and below. The tap at y 200 therefore gets centre y 200 - 150 = 50. Rows 160 and 240 are
    // inside the picture band, and rows 140 and 260 are in the bars.
    canvas.setPic(Screen.sharePng(1600, 200, Color.BLUE).getParcelableExtra(Intent.EXTRA_STREAM));
    canvas.surfaceCreated(canvas.getHolder());
    canvas.surfaceChanged(canvas.getHolder(), 0, 800, 400);
    tap(400, 200);
    assertEquals(50, canvas.getCircleList().getLastAdded().getCenterY(), 0);
    assertEquals(Color.BLUE, pixel(0, 160));
    assertEquals(Color.BLUE, pixel(799, 240));
    assertEquals(Color.BLACK, pixel(400, 140));
    assertEquals(Color.BLACK, pixel(400, 260));
  }

  @Test
  public void pictureThatCannotBeOpenedToastsAndLeavesNoPicture() {
    // A URI with no file behind it toasts FileNotFoundException. A null URI toasts
    // received_null_content, and after either one the repaint shows only black.
    canvas.setPic(Uri.parse("file:///no/such/picture.png"));
    canvas.surfaceCreated(canvas.getHolder());
    assertEquals("FileNotFoundException", ShadowToast.getTextOfLatestToast());
    canvas.setPic(null);
    canvas.surfaceCreated(canvas.getHolder());
    assertEquals(screen.getString(StringIds.received_null_content), ShadowToast.getTextOfLatestToast());
    canvas.repaint();
    assertEquals(Color.BLACK, pixel(400, 200));
  }

  @Test
  public void colourLiftedInTheWheelsCentreIsApplied() {
    tap(300, 200);
    shadowOf(screen).clickMenuItem(ViewIds.menu_pick_color);
    Dialog dialog = ShadowDialog.getLatestDialog();
    View wheel = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    // below the centre: a quarter turn, half way from magenta to blue
    wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 160, 0));
    // The second down is in the centre, but its up at 100,170 lands outside the centre. Nothing is
    // applied, so the colour is still ORANGE and the dialog stays open.
    wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 160, 0));
    wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
    wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 170, 0));
    assertEquals(ORANGE, canvas.getChosenColor());
    assertTrue(dialog.isShowing());

    wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
    // A down and an up both near the centre (110,110 still counts) apply the hue picked on the
    // ring. The new colour is stored, the selected circle is repainted with it, and the dialog
    // closes.
    wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 110, 110, 0));
    assertEquals(0xFF7F00FF, canvas.getChosenColor());
    assertEquals(0xFF7F00FF, prefs.getInt("lastChosenColor", 0));
    assertEquals(0xFF7F00FF, pixel(300, 200));
    assertFalse(dialog.isShowing());
  }

  @Test
  public void sizeDialogPreselectsTheStoredSizeAndEachTapSetsIt() {
    shadowOf(screen).clickMenuItem(ViewIds.menu_change_size);
    AlertDialog sizes = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(5, sizes.getListView().getCount());
    assertEquals(screen.getString(StringIds.tiny), sizes.getListView().getItemAtPosition(0));
    assertEquals(screen.getString(StringIds.huge), sizes.getListView().getItemAtPosition(4));
    // With no stored size the dialog checks entry 2, the size that gives radius 12.5.
    assertEquals(2, sizes.getListView().getCheckedItemPosition());

    // Tapping entry 4 stores it at once, so the next circle has radius 50 and the dialog checks 4
    // when opened again.
    shadowOf(sizes).clickOnItem(4);
    assertEquals(4, prefs.getInt("lastChosenCircleSize", -1));
    tap(300, 200);
    assertEquals(50, canvas.getCircleList().getLastAdded().getRadius(), 0);

    shadowOf(screen).clickMenuItem(ViewIds.menu_change_size);
    assertEquals(4, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
  }

  @Test
  public void eachSizeHasHalfTheRadiusOfTheNext() {
    float[] radii = {3.125f, 6.25f, 12.5f, 25, 50};
    for (int size = 0; size < 5; size++) {
      canvas.setChosenCircleSize(size);
      // The taps are 90 apart, at screen 220, 310, 400, 490 and 580. Even the largest circle,
      // radius 50 at picture x 380, misses the one before it (distance 90 > 25 + 50), so each tap
      // adds a circle instead of grabbing one.
      tap(220 + 90 * size, 200);
      assertEquals("size " + size, radii[size], canvas.getCircleList().getLastAdded().getRadius(), 0);
    }
  }

  @Test
  public void deleteRemovesTheOutlinedCircleOnly() {
    tap(250, 100);
    tap(450, 300);
    Circle second = canvas.getCircleList().getLastAdded();
    // The third tap hits the first circle at 50,100 and selects it instead of adding a new one, so
    // delete removes that circle.
    tap(250, 100);
    shadowOf(screen).clickMenuItem(ViewIds.menu_delete);

    assertNull(canvas.getCircleList().findAt(50, 100));
    assertSame(second, canvas.getCircleList().findAt(250, 300));
    // Delete is disabled again because no circle is selected, even though one is left.
    assertFalse(deleteEnabled());
    assertEquals(Color.BLUE, pixel(250, 100));
    assertEquals(ORANGE, pixel(450, 300));
  }

  @Test
  public void swapViewTogglesHolesAndRenderingAlwaysShowsHoles() {
    tap(300, 200);
    // In the swapped view the hole shows the picture's blue, the area around it is orange, and the
    // bars stay black. A second swap restores the normal view.
    shadowOf(screen).clickMenuItem(ViewIds.menu_swap_view);
    assertEquals(Color.BLUE, pixel(300, 200));
    assertEquals(ORANGE, pixel(250, 100));
    assertEquals(Color.BLACK, pixel(100, 200));

    shadowOf(screen).clickMenuItem(ViewIds.menu_swap_view);
    assertEquals(ORANGE, pixel(300, 200));
    assertEquals(Color.BLUE, pixel(250, 100));

    Bitmap rendered = canvas.renderBitmap();
    // renderBitmap works in picture coordinates and always shows holes, whichever view is active.
    assertEquals(Color.BLUE, rendered.getPixel(100, 200));
    assertEquals(ORANGE, rendered.getPixel(50, 100));
  }
}
