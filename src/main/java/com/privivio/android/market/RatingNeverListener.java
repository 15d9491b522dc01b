package com.privivio.android.market;

import android.content.DialogInterface;

// Visible for the RatingDialog

class RatingNeverListener implements DialogInterface.OnClickListener {
    private final RatingCallback callback;
    private final RatingCounter counter;

    RatingNeverListener(RatingCounter counter, RatingCallback callback) {
        this.counter = counter;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The flag is stored before the callback, so a callback that calls show again sees rating
        // disabled.
        counter.disableRating();
        dialog.cancel();
        if (null != callback) {
            callback.onNever();
        }
    }
}
