package com.privivio.android.market;

/**
 * Callback interface to react on rating events.
 * Use the RatingCallbackAdapter if you need only one method.
 *
 */
public interface RatingCallback {

    /**
     * Called on click on "yes"
     * Do not wait for closing / install of Android Market,
     * because we don't get a feedback in this case!
     */
    void onRate();


    /**
     * Called on click on "no"
     */
    void onLater();


    /**
     * Called on click on "never"
     */
    void onNever();

    /**
     * Called when rating dialog was NOT shown because of time interval or rating disabled
     */
    void onNotShown();

}
