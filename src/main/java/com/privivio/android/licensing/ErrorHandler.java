/*
 * Receives error messages posted by the license callbacks and, on the thread whose looper it was
 * created on, passes the LicenseResult stored under licenseError to
 * LicenseManager.handleLicenseError.
 */
package com.privivio.android.licensing;

import android.os.Handler;
import android.os.Message;

import com.privivio.android.license.LicenseResult;

class ErrorHandler extends Handler {
    private static final String LICENSE_ERROR = "licenseError";

    final LicenseManager manager;

    ErrorHandler(LicenseManager manager) {
        this.manager = manager;
    }

    /**
     * Messages that are null, have no data or lack the key are dropped, so handleLicenseError
     * never receives null.
     */
    @Override public void handleMessage(Message message) {
        LicenseResult error = null;
        if (message != null && message.getData() != null
            && message.getData().containsKey(LICENSE_ERROR)
            ) {
            error = (LicenseResult) message.getData().getSerializable(LICENSE_ERROR);
        }
        if (null != error) {
            manager.handleLicenseError(error);
        }
    }
}
