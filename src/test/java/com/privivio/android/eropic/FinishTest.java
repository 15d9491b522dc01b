/*
 * Drives the picture screen's finish action under Robolectric, with the Screen shadow drawing the
 * canvas into a bitmap of the given screen size. The open helper shares a 400x300 blue PNG, shows
 * it, and touches once so that finish becomes enabled. The first test then reads the saved PNG
 * from a folder named by the pic_title string and checks the view intent that follows. The second
 * test puts a plain file where that folder goes, so the save fails.
 */
package com.privivio.android.eropic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;

import com.privivio.android.eropic.canvas.PictureCanvas;
import com.privivio.android.eropic.demo.WorkOnPictureActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Finishing saves the picture with its holes to the gallery and shows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Screen.class)
public class FinishTest {

  /** Opens the 400x300 picture on a screen of the given size and adds a circle at 100,150. */
  private WorkOnPictureActivity open(int width, int height) throws Exception {
    WorkOnPictureActivity screen =
        Screen.open(Screen.sharePng(400, 300, Color.BLUE), width, height);
    PictureCanvas canvas = screen.findViewById(ViewIds.PictureCanvas);
    // Finish starts disabled, and one ACTION_DOWN on the canvas is enough to add a circle and
    // enable it.
    assertFalse(Screen.actionMenu(screen).findItem(ViewIds.menu_finish).isEnabled());
    canvas.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 150, 0));
    assertTrue(Screen.actionMenu(screen).findItem(ViewIds.menu_finish).isEnabled());
    return screen;
  }

  @Test
  public void finishSavesThePictureWithHolesRegistersAndShowsIt() throws Exception {
    WorkOnPictureActivity screen = open(400, 300);
    shadowOf(screen).clickMenuItem(ViewIds.menu_finish);

    // The folder lies in external storage and takes its name from the pic_title string, so it is
    // the same folder on any screen size.
    File folder = new File(Environment.getExternalStorageDirectory(),
        screen.getString(StringIds.pic_title));
    File[] saved = folder.listFiles();
    assertEquals(1, saved.length);
    // Exactly one file was written, and its name is all digits followed by .png.
    assertTrue(saved[0].getName().matches("\\d+\\.png"));
    Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
    assertEquals(400, png.getWidth());
    assertEquals(300, png.getHeight());
    // The circle at 100,150 is a hole that keeps the picture's blue, while 300,50 lies outside it
    // and holds the orange surround.
    assertEquals(Color.BLUE, png.getPixel(100, 150));
    assertEquals(0xFFFF6600, png.getPixel(300, 50));

    // Only after a successful save does the screen start an ACTION_VIEW on a content URI and
    // finish itself.
    Intent shown = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, shown.getAction());
    assertEquals("content", shown.getData().getScheme());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void failedSaveToastsTheExceptionAndKeepsTheScreenAndItsCircles() throws Exception {
    WorkOnPictureActivity screen = open(800, 600);
    // A plain file now sits at the folder's path, so the save can't write into it and fails with
    // FileNotFoundException.
    assertTrue(new File(Environment.getExternalStorageDirectory(),
        screen.getString(StringIds.pic_title)).createNewFile());
    shadowOf(screen).clickMenuItem(ViewIds.menu_finish);
    assertEquals("FileNotFoundException", ShadowToast.getTextOfLatestToast());
    assertFalse(screen.isFinishing());
    PictureCanvas canvas = screen.findViewById(ViewIds.PictureCanvas);
    // The circle survives the failed save, and its centre x is 100 in the coordinates of the
    // picture as shown on screen.
    assertEquals(100, canvas.getCircleList().getLastAdded().getCenterX(), 0);
  }
}
