/*
 * Persists the rating dialog's state in the default shared preferences. It keeps a launch counter
 * bumped on every RatingDialog.show call, a counter of how often the dialog was shown, and a flag
 * that stops the dialog for good. Each increment reads the value, adds one and commits before
 * returning the new value. RatingDialog checks that value against its interval and its minimum
 * visible count.
 */
package com.privivio.android.market;

import android.content.Context;
import android.util.Log;

import com.privivio.android.prefs.PreferenceStore;

/**
 * Counter store methods for the rating dialog; uses the PreferenceStore
 *
 *
 */
final class RatingCounter extends PreferenceStore {
    /**
     * These keys share the app's default preferences file with any other users of it, so they must
     * stay unique and unchanged to keep existing counts.
     */
    private static final String CONFIG_NAME_COUNTER = "com.privivio.market.rating.counter";
    private static final String CONFIG_NAME_VISIBLE_COUNTER = "com.privivio.market.rating.visiblecounter";
    private static final String CONFIG_NAME_DISABLE = "com.privivio.market.rating.shownever";
    private static final String CONFIG_LOG_TAG = "MarketRating";

    final RatingDialog dialog;

    RatingCounter(RatingDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    /**
     * Example: with no stored value the first call stores and returns 1. With interval 5, show
     * displays the dialog on the calls that return 5, 10, 15 and so on.
     */
    final int incrementLaunchCount() {
        final int value = getInt(CONFIG_NAME_COUNTER, 0) + 1;
        setInt(CONFIG_NAME_COUNTER, value);
        Log.d(CONFIG_LOG_TAG, "Counter updated to " + value);
        return value;
    }

    final int incrementVisibleCount() {
        final int value = getInt(CONFIG_NAME_VISIBLE_COUNTER, 0) + 1;
        setInt(CONFIG_NAME_VISIBLE_COUNTER, value);
        Log.d(CONFIG_LOG_TAG, "Visible counter updated to " + value);
        return value;
    }

    final void disableRating() {
        setBoolean(CONFIG_NAME_DISABLE, true);
        Log.d(CONFIG_LOG_TAG, "Not showing the MarketRating dialog any more");
    }

    final boolean isRatingDisabled() {
        return getBoolean(CONFIG_NAME_DISABLE, false);
    }

}
