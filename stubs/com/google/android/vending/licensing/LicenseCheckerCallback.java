// Stand-in for the Play licensing client's callback (not served on Maven Central).
package com.google.android.vending.licensing;

/**
 * Receives the outcome of LicenseChecker.checkAccess.
 */
public interface LicenseCheckerCallback {
    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
