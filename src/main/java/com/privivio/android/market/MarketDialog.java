/*
 * Opens a package's store page by trying each listed market in order with an ACTION_VIEW intent,
 * stopping at the first one some activity can handle. If none can, it shows a toast with the
 * no_app_market string.
 */
package com.privivio.android.market;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.privivio.android.resources.StringResourceIds;

import java.util.List;

public final class MarketDialog {
    public static void openMarket(String packageName, Activity context, List<MarketType> markets) {
        if (null != markets) { // Try the markets in order until one of them can be opened
            for (MarketType marketType : markets) {
                Log.d("MarketDialog", "Trying " + marketType);
                String marketUrl = null;
                // Each market maps to its own URI scheme followed by the package name; an enum
                // value without a case leaves marketUrl null and is skipped.
                switch (marketType) {
                    case ANDROID_MARKET:
                        marketUrl = "market://details?id=" + packageName;
                        break;
                    case ANDROIDPIT_APP_CENTER:
                        marketUrl = "appcenter://package/" + packageName;
                        break;
                }
                if (null != marketUrl) {
                    try {
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the URI, which moves the loop on to the next market. Returning
                        // right after success keeps later markets and the toast from running.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
                        Log.d("MarketDialog", marketType + " successfully opened");
                        return;
                    } catch (ActivityNotFoundException e) {
                        // Ignore it
                        Log.d("MarketDialog", "Could not open " + marketUrl);
                    }
                }
            }
        }
        // Reached when the list is null, is empty, or no market could be opened.
        Toast.makeText(context, StringResourceIds.no_app_market, Toast.LENGTH_LONG).show();
    }
}
