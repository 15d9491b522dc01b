package com.privivio.android.eropic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Test host for the picture canvas: a SurfaceView whose holder draws into {@link #pixels}, as a
 * screen would (Robolectric's own holder gives no canvas). Also writes the pictures the tests open.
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

  /** Writes a PNG of one colour and returns its file:// Uri. */
  static Uri writePng(int width, int height, int color) throws IOException {
    Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    picture.eraseColor(color);
    File file = File.createTempFile("picture", ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return Uri.fromFile(file);
  }
}
