// Stand-in for the AndroidPit licensing client's callback (not served by any registry here).
package de.androidpit.licensing;

/**
 * a(): licensed; b(): not licensed; a(code): the check failed with that code.
 */
public interface IAndroidPitLicenseCheckerCallback {
    void a();

    void b();

    void a(AndroidPitLicenseCheckCode code);
}
