package com.privivio.android.eropic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ActionMenuView;

import com.privivio.android.eropic.canvas.PictureCanvas;
import com.privivio.android.eropic.demo.WorkOnPictureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Test host for the picture canvas: a SurfaceView whose holder draws into {@link #pixels}, as a
 * screen would (Robolectric's own holder gives no canvas). Also writes the pictures that the
 * tests use, opens them on a screen, and finds the options menu in the action bar.
 */
@Implements(SurfaceView.class)
public class Screen extends ShadowSurfaceView {
  static Bitmap pixels;

  private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
    @Override
    public Canvas lockCanvas() {
      return pixels == null ? null : new Canvas(pixels);
    }
  };

  @Implementation
  @Override
  protected SurfaceHolder getHolder() {
    return holder;
  }

  /** The options menu as the action bar holds it, after the main looper has run. */
  public static Menu actionMenu(Activity activity) {
    shadowOf(Looper.getMainLooper()).idle();
    return findMenu(activity.getWindow().getDecorView()).getMenu();
  }

  private static ActionMenuView findMenu(View view) {
    if (view instanceof ActionMenuView) {
      return (ActionMenuView) view;
    }
    ActionMenuView found = null;
    for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++) {
      found = findMenu(((ViewGroup) view).getChildAt(i));
    }
    return found;
  }

  /** Opens a shared picture on a screen of the given size, its surface created and sized. */
  static WorkOnPictureActivity open(Intent share, int width, int height) {
    WorkOnPictureActivity screen =
        Robolectric.buildActivity(WorkOnPictureActivity.class, share).setup().get();
    PictureCanvas canvas = screen.findViewById(ViewIds.PictureCanvas);
    pixels = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    canvas.surfaceCreated(canvas.getHolder());
    canvas.surfaceChanged(canvas.getHolder(), 0, width, height);
    return screen;
  }

  /** Writes a PNG of one colour and returns another app's ACTION_SEND intent that shares it. */
  static Intent sharePng(int width, int height, int color) throws IOException {
    Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    picture.eraseColor(color);
    File file = File.createTempFile("picture", ".png");
    file.deleteOnExit();
    try (FileOutputStream out = new FileOutputStream(file)) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return new Intent(Intent.ACTION_SEND).setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
  }
}
