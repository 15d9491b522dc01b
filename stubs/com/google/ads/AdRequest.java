// Stand-in for the ad service's request (the ad service is not part of this project).
package com.google.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects the ids of the devices that are to get test ads.
 */
public final class AdRequest {
    public static final String TEST_EMULATOR = "TEST_EMULATOR";

    private final Set<String> testDevices = new LinkedHashSet<String>();

    public void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }

    public Set<String> getTestDevices() {
        return Collections.unmodifiableSet(testDevices);
    }
}
