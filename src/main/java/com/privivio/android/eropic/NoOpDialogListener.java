/*
 * Dialog click listener that ignores the click, so the dialog just closes.
 */
package com.privivio.android.eropic;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // do nothing
  }

}
