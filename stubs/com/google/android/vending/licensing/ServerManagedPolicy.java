// Stand-in for the Play licensing client's policy (not served on Maven Central).
package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Keeps the obfuscator that the server's answers would be stored with.
 */
public class ServerManagedPolicy {
    final Context context;
    final AESObfuscator obfuscator;

    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
        this.context = context;
        this.obfuscator = obfuscator;
    }
}
