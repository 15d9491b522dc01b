/*
 * Canvas overlay that, on every draw call, passes the picture activity to MenuUpdater.refreshMenu,
 * tying menu updates to canvas redraws.
 */
package com.privivio.android.eropic;

import com.privivio.android.menu.MenuUpdater;
import com.privivio.android.eropic.canvas.Overlay;

class CanvasChangeListener implements Overlay {
  final PictureActivity pictureActivity;

  CanvasChangeListener(PictureActivity picAct) {
    this.pictureActivity = picAct;
  }

  @Override
  public void draw() {
    MenuUpdater.refreshMenu(pictureActivity);
  }
}
