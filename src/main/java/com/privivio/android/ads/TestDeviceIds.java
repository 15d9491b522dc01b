/*
 * Holds the device ids that BannerAd adds as test devices to each ad request it builds.
 */
package com.privivio.android.ads;

public interface TestDeviceIds {
    static final String testDevices[] = new String[] {
        "4ECF928D9F5972A4FD9B97945C7DD850"
    };

}
