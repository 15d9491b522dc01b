/*
 * Turns a posted result Message into a call to LicenseManager.handleLicenseResult on the thread
 * the handler was created on.
 */
package com.privivio.android.licensing;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
    private static final String LICENSE_RESULT = "licenseResult";

    final LicenseManager manager;
    ResultHandler(LicenseManager manager) {
        this.manager = manager;
    }

    @Override public void handleMessage(Message message) {
        // A null message, missing data or a missing key yields false, so a malformed message
        // counts as unlicensed.
        boolean license = message != null && message.getData() != null
            && message.getData().containsKey(LICENSE_RESULT)
            && message.getData().getBoolean(LICENSE_RESULT);
        manager.handleLicenseResult(license);
    }
}
