/*
 * Names the stores MarketDialog can open, each mapped there to its own URI scheme.
 */
package com.privivio.android.market;

public enum MarketType {
    ANDROID_MARKET,
    ANDROIDPIT_APP_CENTER
}
