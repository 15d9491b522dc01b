/*
 * Turns the Google checker's callbacks into Messages for LicenseManager. allow and dontAllow post
 * a boolean under licenseResult to the result handler. applicationError posts a LicenseResult
 * converted from the error code under licenseError to the error handler. These methods only log
 * and post, leaving the dialog and listener calls to the handlers on the manager's thread.
 */
package com.privivio.android.licensing;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.privivio.android.license.LicenseResult;

class LicenseResultCallback implements LicenseCheckerCallback {
    private static final String CONFIG_TAG = "PrivivioLicenseCheck";
    /**
     * These keys must match the ones ResultHandler and ErrorHandler read, or results count as
     * false and errors are dropped.
     */
    private static final String LICENSE_RESULT = "licenseResult";
    private static final String LICENSE_ERROR = "licenseError";

    final LicenseCheckTask task;

    LicenseResultCallback(LicenseCheckTask task) {
        this.task = task;
    }

    /**
     * The Message carries no what code; the handlers tell results apart only by the bundle key.
     */
    private void sendLicenseResult(boolean license) {
        Message m = new Message();
        Bundle data = new Bundle();
        data.putBoolean(LICENSE_RESULT, license);
        m.setData(data);
        task.manager.resultHandler.sendMessage(m);
    }

    @Override
    public void allow(int policyReason) {
        Log.d(CONFIG_TAG, "allow (reason " + policyReason + ")!");
        sendLicenseResult(true);
    }

    @Override
    public void dontAllow(int policyReason) {
        Log.w(CONFIG_TAG, "dontAllow (reason " + policyReason + ")!");
        sendLicenseResult(false);
    }

    @Override
    public void applicationError(int errorCode) {
        Log.w(CONFIG_TAG, "applicationError on google license check, errorCode " + errorCode);
        Message m = new Message();
        Bundle data = new Bundle();
        data.putSerializable(LICENSE_ERROR, LicenseResult.fromCode(errorCode));
        m.setData(data);
        task.manager.errorHandler.sendMessage(m);
    }
}
