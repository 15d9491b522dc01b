/*
 * Handles the dialog's negative button: closes the dialog and, if a callback was given, reports
 * onLater. The disable flag is left unset, so the dialog comes back at the next interval.
 */
package com.privivio.android.market;

import android.content.DialogInterface;

// Visible for the RatingDialog

class RatingLaterListener implements DialogInterface.OnClickListener {
    private final RatingCallback callback;

    RatingLaterListener(RatingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        if (null != callback) {
            callback.onLater();
        }
    }
}
