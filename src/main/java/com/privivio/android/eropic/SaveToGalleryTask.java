/*
 * Rating-dialog callback whose onAction renders the canvas to a bitmap and writes it as a PNG on
 * external storage, in a folder named by the pic_title string. It then registers the file with the
 * media store, opens it in a viewer and finishes the picture activity. Any exception shows a toast
 * with the exception's class name and leaves the activity open.
 */
package com.privivio.android.eropic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.privivio.android.market.RatingCallbackAdapter;

import java.io.File;
import java.io.FileOutputStream;

class SaveToGalleryTask extends RatingCallbackAdapter {
  final PictureActivity pictureActivity;

  SaveToGalleryTask(PictureActivity picAct) {
    this.pictureActivity = picAct;
  }

  // Saves the bitmap to img storage and displays that img
  @Override
  public void onAction() {
    try {
      // Write file
      Bitmap img = pictureActivity.pictureCanvas.renderBitmap();
      File storage = Environment.getExternalStorageDirectory();
      storage = new File(storage, pictureActivity.getString(StringIds.pic_title));
      if (!storage.exists()) {
        storage.mkdir();
      }
      // The file name is the current time in milliseconds plus .png, so separate saves get
      // different names unless two fall in the same millisecond.
      storage = new File(storage, System.currentTimeMillis() + ".png");
      FileOutputStream out = new FileOutputStream(storage);
      try {
        // PNG is lossless, so the quality argument 90 has no effect.
        img.compress(Bitmap.CompressFormat.PNG, 90, out);
        out.flush();
      } finally {
        // The finally block closes the stream even when compression throws.
        out.close();
      }
      // register in the media store
      String url = MediaStore.Images.Media.insertImage(pictureActivity.getContentResolver(),
          storage.toString(), pictureActivity.getString(StringIds.pic_title),
          pictureActivity.getString(StringIds.pic_description));
      Uri uri = Uri.parse(url);
      Intent targetIntent = new Intent(Intent.ACTION_VIEW, uri);
      pictureActivity.startActivity(targetIntent);
      img.recycle();
      pictureActivity.finish();
    }
    catch (Exception e) {
      Toast.makeText(pictureActivity, e.getClass().getSimpleName(), Toast.LENGTH_LONG).show();
    }
  }
}
