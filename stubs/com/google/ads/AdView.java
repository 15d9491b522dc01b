// Stand-in for the ad service's banner view (the ad service is not part of this project).
// It shows an empty banner-sized view and fetches nothing.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * An empty view of the banner's height that keeps the last loaded request until destroyed.
 */
public class AdView extends View {
    private AdRequest request;

    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        setMinimumHeight(Math.round(size.height * activity.getResources().getDisplayMetrics().density));
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public AdRequest getRequest() {
        return request;
    }

    public void destroy() {
        request = null;
    }
}
