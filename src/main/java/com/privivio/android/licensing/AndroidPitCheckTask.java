package com.privivio.android.licensing;

import android.content.Context;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.ServerManagedPolicy;

import de.androidpit.licensing.AndroidPitLicenseChecker;

final class AndroidPitCheckTask implements Runnable {
    /**
     * Passed to the checker constructor next to the listener's public key.
     */
    private static final String BASE_64_PUBLIC_KEY_BUNDLE = "rO0ABXNyABRqYXZhLm1hdGguQmlnSW50ZWdlcoz8nx+pO/sdAwAGSQAIYml0Q291bnRJAAliaXRMZW5ndGhJABNmaXJzdE5vbnplcm9CeXRlTnVtSQAMbG93ZXN0U2V0Qml0SQAGc2lnbnVtWwAJbWFnbml0dWRldAACW0J4cgAQamF2YS5sYW5nLk51bWJlcoaslR0LlOCLAgAAeHD///////////////7////+AAAAAXVyAAJbQqzzF/gGCFTgAgAAeHAAAACA4fEoqobhGLDCRQXiK0Ln50LEGKhPJ9+h/VfzVHb6J5eWQXAFHNfEO066XCErWJ4I/+TWFYUlUGlstdVPE+0ruWtIV8oS02/opjl6n38g5a+N5OAnwE2/h5cey6Xdyn1UI5GLmtwOe8MFfmqfvTSaaKd79UI4VNS3QQGTp2njjJ94c3EAfgAA///////////////+/////gAAAAF1cQB+AAQAAAADAQABeA==";

    private AndroidPitLicenseChecker checker;
    /**
     * Read by AndroidPitResultCallback to reach the manager's result and error handlers.
     */
    final LicenseManager manager;

    private Context context;

    AndroidPitCheckTask(LicenseManager manager, Context ctx) {
        this.manager = manager;
        context = ctx;
    }

    @Override
    public void run() {
        // Construct the LicenseChecker with a Policy.
        checker = new AndroidPitLicenseChecker(
            context,
            context.getPackageName(),
            BASE_64_PUBLIC_KEY_BUNDLE,
            new ServerManagedPolicy(context,
                new AESObfuscator(manager.listener.getSalt(), context.getPackageName(), manager.getAndroidId(context))),
            manager.listener.getPublicKey()
        );
        // Start LicenseChecker using given callback handler
        checker.a(new AndroidPitResultCallback(this));
    }

}
