// Stand-in for the Play licensing client and its server (not served on Maven Central).
// There is no license server here, so every check is refused.
package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Checks the license; this stand-in always answers dontAllow.
 */
public class LicenseChecker {
    /** Reason given with every refusal: no license server could confirm a license. */
    public static final int NOT_LICENSED = 0;

    final Context context;
    final ServerManagedPolicy policy;
    final String publicKey;

    public LicenseChecker(Context context, ServerManagedPolicy policy, String publicKey) {
        this.context = context;
        this.policy = policy;
        this.publicKey = publicKey;
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        callback.dontAllow(NOT_LICENSED);
    }
}
