/*
 * Holds the market order that RatingDialog passes to MarketDialog when the user rates: Android
 * Market first, then the AndroidPit app center.
 */
package com.privivio.android.market;

import java.util.ArrayList;
import java.util.List;

public final class MarketRegistry {
    public static final List<MarketType> markets = new ArrayList<MarketType>(2);

    static {
        markets.add(MarketType.ANDROID_MARKET);
        markets.add(MarketType.ANDROIDPIT_APP_CENTER);
    }
}
