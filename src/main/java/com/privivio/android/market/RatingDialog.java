package com.privivio.android.market;

import android.app.Activity;
import android.app.AlertDialog;

import com.privivio.android.resources.StringResourceIds;

public final class RatingDialog {
    private RatingDialog() {
    }

    private final static RatingDialog instance = new RatingDialog();


    /**
     * @param context Your app's activity context
     */
    public static void show(Activity context, RatingCallback listener) {
        // With these values, the dialog shows on launches 5, 10, 15 and so on. The never button
        // appears from the third showing on.
        show(context, listener, 5, 3);
    }

    /**
     * @param context Your app's activity context
     */
    public static void show(Activity context, RatingCallback listener, int interval, int minVisible) {
        if (context == null) {
            return;
        }

        RatingCounter counter = new RatingCounter(instance, context);
        // The launch count is stored and raised even when rating is disabled or the dialog is not
        // shown.
        int counterValue = counter.incrementLaunchCount();

        // If the user want's to see the dialog later again, we will check for each launch
        // to exceed the interval.
        if (!counter.isRatingDisabled() && (interval == -1 || counterValue % interval == 0)) {
            // This counts only the launches on which the dialog is shown.
            int visibleCount = counter.incrementVisibleCount();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(StringResourceIds.rating_question);
            // The dialog is not cancelable, so it closes only through one of the buttons.
            builder.setCancelable(false);
            builder.setPositiveButton(StringResourceIds.yes, new RatingYesListener(context, counter, listener));
            builder.setNegativeButton(StringResourceIds.no, new RatingLaterListener(listener)); // cancel => later
            // A minVisible of -1 offers never at once. With 3, the first two showings lack the
            // button.
            if ((minVisible == -1 || visibleCount >= minVisible)) {
                builder.setNeutralButton(StringResourceIds.never, new RatingNeverListener(counter, listener));
            }
            builder.create().show();
        } else {
            if (null != listener) {
                listener.onNotShown();
            }
        }
    }

    // Visible for the RatingYesListener
    static void rateApp(Activity context) {
        MarketDialog.openMarket(context.getPackageName(), context, MarketRegistry.markets);
    }
}
