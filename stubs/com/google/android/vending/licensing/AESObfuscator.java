// Stand-in for the Play licensing client's obfuscator (not served on Maven Central).
package com.google.android.vending.licensing;

/**
 * Holds the salt, package and device id that would key the stored license data.
 */
public class AESObfuscator {
    final byte[] salt;
    final String packageName;
    final String deviceId;

    public AESObfuscator(byte[] salt, String packageName, String deviceId) {
        this.salt = salt.clone();
        this.packageName = packageName;
        this.deviceId = deviceId;
    }
}
