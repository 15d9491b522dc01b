/*
 * Handles a pick in the circle-size dialog. It applies the chosen index to the activity's canvas
 * and saves it under lastChosenCircleSize, which PictureActivity.showSizeDialog reads back as the
 * preselected item.
 */
package com.privivio.android.eropic;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class CircleSizeListener implements DialogInterface.OnClickListener {
  final PictureActivity pictureActivity;

  CircleSizeListener(PictureActivity picAct) {
    this.pictureActivity = picAct;
  }

  @Override
  public void onClick(DialogInterface dialog, int item) {
    pictureActivity.pictureCanvas.setChosenCircleSize(item);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(pictureActivity);
    SharedPreferences.Editor edit = prefs.edit();
    edit.putInt("lastChosenCircleSize", item);
    // commit writes synchronously, so the next dialog sees the new index.
    edit.commit();
  }
}
