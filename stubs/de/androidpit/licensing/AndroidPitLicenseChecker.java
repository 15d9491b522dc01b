// Stand-in for the AndroidPit licensing client and its server (not served by any registry here).
// There is no license server here, so every check is refused.
package de.androidpit.licensing;

import android.content.Context;

import com.google.android.vending.licensing.ServerManagedPolicy;

/**
 * Checks the license; a(callback) starts the check, and this stand-in always answers b().
 */
public class AndroidPitLicenseChecker {
    final Context context;
    final String packageName;
    final String keyBundle;
    final ServerManagedPolicy policy;
    final String publicKey;

    public AndroidPitLicenseChecker(Context context, String packageName, String keyBundle,
            ServerManagedPolicy policy, String publicKey) {
        this.context = context;
        this.packageName = packageName;
        this.keyBundle = keyBundle;
        this.policy = policy;
        this.publicKey = publicKey;
    }

    public void a(IAndroidPitLicenseCheckerCallback callback) {
        callback.b();
    }
}
