package com.privivio.android.licensing;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.privivio.android.license.LicenseResult;

import de.androidpit.licensing.AndroidPitLicenseCheckCode;
import de.androidpit.licensing.IAndroidPitLicenseCheckerCallback;

class AndroidPitResultCallback implements IAndroidPitLicenseCheckerCallback {
    private static final String CONFIG_TAG = "PrivivioLicenseCheck";
    /**
     * These keys must match those read in ResultHandler and ErrorHandler.
     */
    private static final String LICENSE_RESULT = "licenseResult";
    private static final String LICENSE_ERROR = "licenseError";

    final AndroidPitCheckTask task;

    AndroidPitResultCallback(AndroidPitCheckTask task) {
        this.task = task;
    }

    /**
     * Same message shape as LicenseResultCallback, so ResultHandler treats both checkers alike.
     */
    private void sendLicenseResult(boolean license) {
        Message m = new Message();
        Bundle data = new Bundle();
        data.putBoolean(LICENSE_RESULT, license);
        m.setData(data);
        task.manager.resultHandler.sendMessage(m);
    }

    /**
     * Called if the license check returned that the user is allowed to use the app.
     */
    @Override
    public void a() {
        Log.d(CONFIG_TAG, "allow!");
        sendLicenseResult(true);
    }

    /**
     * Called if the license check returned that the user is not allowed to use the app.
     */
    @Override
    public void b() {
        Log.w(CONFIG_TAG, "dontAllow!");
        sendLicenseResult(false);
    }

    /**
     * Called if the license check returned an error code;
     * it is passed on to the error handler.
     */
    @Override
    public void a(AndroidPitLicenseCheckCode code) {
        // code is dereferenced here, so a null code throws before anything is sent.
        Log.w(CONFIG_TAG, code.toString());
        Message m = new Message();
        Bundle data = new Bundle();

        // Converted to LicenseResult so that ErrorHandler and handleLicenseError need no
        // AndroidPit types.
        data.putSerializable(LICENSE_ERROR, LicenseResult.fromLicenseCheckCode(code));
        m.setData(data);
        task.manager.errorHandler.sendMessage(m);
    }
}
