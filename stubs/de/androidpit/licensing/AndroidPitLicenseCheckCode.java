// Stand-in for the AndroidPit licensing client's error codes (not served by any registry here).
package de.androidpit.licensing;

/**
 * Why a license check failed, from either the app center or the Google checker.
 */
public enum AndroidPitLicenseCheckCode {
    ERROR_INVALID_PACKAGE_NAME,
    ERROR_NOT_APP_CENTER_MANAGED,
    ERROR_INVALID_PUBLIC_KEY,
    ERROR_SERVER_FAILURE,
    ERROR_NOT_CONNECTED,
    GOOGLE_INVALID_PACKAGE_NAME,
    GOOGLE_NOT_MARKET_MANAGED,
    GOOGLE_INVALID_PUBLIC_KEY
}
