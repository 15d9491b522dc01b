/*
 * Handles the dialog's positive button. It closes the dialog, opens the app's store page through
 * RatingDialog.rateApp, disables further rating dialogs and then reports onRate.
 */
package com.privivio.android.market;

import android.app.Activity;
import android.content.DialogInterface;

// Visible for the RatingDialog

class RatingYesListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final RatingCallback callback;
    private final RatingCounter counter;

    RatingYesListener(Activity activity, RatingCounter counter, RatingCallback callback) {
        this.activity = activity;
        this.counter = counter;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        RatingDialog.rateApp(activity);
        // Rating is disabled even when no market could be opened, since rateApp then only shows a
        // toast. The flag is stored before the callback runs.
        counter.disableRating();
        if (null != callback) {
            callback.onRate();
        }
    }
}
