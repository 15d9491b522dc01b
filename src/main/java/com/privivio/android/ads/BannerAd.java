/*
 * Builds a banner-size AdView and adds it to a layout found by id in the given activity.
 * loadAdWithTestDevices then requests an ad with the emulator and every id in testDevices marked
 * as test devices.
 */
package com.privivio.android.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Banner ad that adds itself to the given layout of the activity.
 */
public final class BannerAd extends AdView implements TestDeviceIds {
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

    public BannerAd(Activity context, int layoutId) {
        super(context, AdSize.BANNER, AD_UNIT_ID);
        // The cast assumes layoutId names a ViewGroup in the activity's current content view. The
        // banner is attached at construction, before any ad is loaded.
        final ViewGroup layout = (ViewGroup) context.findViewById(layoutId);
        layout.addView(this);
    }

    public void loadAdWithTestDevices() {
        final AdRequest adRequest = new AdRequest();
        adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
        for (String testDevice : testDevices) {
            adRequest.addTestDevice(testDevice);
        }
        loadAd(adRequest);
    }
}
