/*
 * Coordinates a license check. startLicenseCheck may show a progress dialog, picks the AndroidPit
 * or Google checker task from the listener's allowed accounts and runs it on a new thread. The
 * task's callback posts a Message to resultHandler or errorHandler, which were created on the
 * thread that built the manager; they call handleLicenseResult or handleLicenseError. Both of
 * those cancel the dialog and report to the listener. The listener supplies the context, salt,
 * public key, progress message and whether unlicensed use is allowed.
 */
package com.privivio.android.licensing;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Toast;

import com.privivio.android.license.LicenseCallback;
import com.privivio.android.license.LicenseResult;
import com.privivio.android.license.MarketType;
import com.privivio.android.license.ProgressLicenseCallback;
import com.privivio.android.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the app license with the Google license checker or the AndroidPit app center
 * and reports the result or the error to the callback.
 */
public final class LicenseManager {
    /**
     * Raw list holding both license-package MarketType values, Android Market first.
     */
    public static final List markets = new ArrayList(2);


    static {
        // This MarketType comes from the license package, not the enum in the market package.
        markets.add(MarketType.ANDROID_MARKET);
        markets.add(MarketType.ANDROIDPIT_APP_CENTER);
    }

    /**
     * Package-visible so the check tasks can read the salt, public key and context from it.
     */
    LicenseCallback listener;

    /**
     * Set true by the only constructor; together with a non-null progressMessage it decides
     * whether a dialog is shown and later cancelled.
     */
    private boolean showProgress;
    private String progressMessage;
    private ProgressDialog progressDialog;
    /**
     * Both handlers bind to the looper of the thread that constructs the manager, so that thread
     * must have a looper. Callback messages are then handled there, which lets the handle methods
     * cancel the dialog and show toasts.
     */
    Handler resultHandler = new ResultHandler(this);
    Handler errorHandler = new ErrorHandler(this);

    public LicenseManager(ProgressLicenseCallback listener) {
        this.listener = listener;
        this.showProgress = true;
        this.progressMessage = listener.getProgressMessage();
    }


    String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
            Settings.Secure.ANDROID_ID);
    }

    /**
     * Cancels the progress dialog, then reports the error. A toast is shown only when the listener
     * allows unlicensed use. In that case ELSE_BUT_ALLOW makes the listener get
     * onLicenseChecked(true) instead of onLicenseResult(error). When unlicensed use is not
     * allowed, no toast appears and every error goes to onLicenseResult.
     */
    void handleLicenseError(LicenseResult error) {
        if (showProgress && progressDialog != null) {
            progressDialog.cancel();
        }
        boolean canIgnore = false;
        if (listener != null) {
            if (listener.allowsUnlicensedUse()) {
                final Context context = listener.getContext();
                int errorId;
                switch (error) {
                    case INVALID_PACKAGE_NAME:
                        errorId = StringResourceIds.license_error_invalid_package;
                        break;
                    case NOT_MARKET_MANAGED:
                        errorId = StringResourceIds.license_error_not_market_managed;
                        break;
                    case INVALID_PUBLIC_KEY:
                        errorId = StringResourceIds.license_error_invalid_public_key;
                        break;
                    case SERVER_FAILURE:
                        errorId = StringResourceIds.license_error_server_failure;
                        break;
                    case ELSE_BUT_ALLOW:
                        errorId = StringResourceIds.license_error_else_but_allow;
                        canIgnore = true;
                        break;
                    case NOT_CONNECTED:
                        errorId = StringResourceIds.license_error_not_connected;
                        break;
                    // Any other LicenseResult value gets the generic license_error_else text and
                    // is not ignorable.
                    default:
                        errorId = StringResourceIds.license_error_else;
                }
                // Example: for NOT_CONNECTED the toast reads the license_error_common string, then
                // ": ", then the license_error_not_connected string.
                final String msg = context.getString(StringResourceIds.license_error_common) + ": " + context.getString(errorId);
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
            if (canIgnore) { // Inform callback to act as if licensed
                listener.onLicenseChecked(true);
            } else {
                listener.onLicenseResult(error);
            }
        }
    }

    /**
     * Called from ResultHandler with the posted boolean; a missing or malformed message arrives
     * here as false.
     */
    void handleLicenseResult(boolean result) {
        if (showProgress && progressDialog != null) {
            progressDialog.cancel();
        }
        if (listener != null) {
            listener.onLicenseChecked(result);
        }
    }

    /**
     * Starts the license check on a background thread, showing a progress dialog if a message is set.
     */
    public void startLicenseCheck() {

        final Context context = listener.getContext();
        if (showProgress && listener != null && progressMessage != null) {
            // Indeterminate and not cancelable, so it stays until handleLicenseResult or
            // handleLicenseError cancels it.
            progressDialog = ProgressDialog.show(context, "",
                progressMessage, true, false);
        }

        // Use the AndroidPit checker if the callback allows the AndroidPit app center,
        // otherwise the Google license checker
        Runnable r = null;
        // The AndroidPit task is chosen only when the allowed accounts contain the license
        // package's ANDROIDPIT_APP_CENTER. A null list, or any list without it, uses the Google
        // checker.
        if (listener != null && listener.getAllowedAccounts() != null &&
            listener.getAllowedAccounts().contains(MarketType.ANDROIDPIT_APP_CENTER)
            ) {
            r = new AndroidPitCheckTask(this, context);
        } else {
            r = new LicenseCheckTask(this, context);
        }

        if (null != r) {
            // Runs the check off the calling thread; results come back only through the handlers,
            // not as a return value.
            new Thread(r).start();
        }
    }

}
