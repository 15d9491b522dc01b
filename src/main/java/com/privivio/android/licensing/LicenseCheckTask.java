package com.privivio.android.licensing;

import android.content.Context;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.ServerManagedPolicy;

final class LicenseCheckTask implements Runnable {
    /**
     * Package-visible and replaced on each run; holds the checker of the latest check.
     */
    LicenseChecker checker;
    final LicenseManager manager;

    private Context context;

    LicenseCheckTask(LicenseManager manager, Context ctx) {
        this.manager = manager;
        context = ctx;
    }

    @Override
    public void run() {
        // Construct the LicenseChecker with a Policy.
        checker = new LicenseChecker(
            context, new ServerManagedPolicy(context,
            new AESObfuscator(manager.listener.getSalt(), context.getPackageName(), manager.getAndroidId(context))),
            manager.listener.getPublicKey()
        );
        // Start LicenseChecker using given callback handler
        checker.checkAccess(new LicenseResultCallback(this));
    }

}
