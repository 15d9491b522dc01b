/*
 * Picks one MenuRefresher when the class loads and routes every refreshMenu call to it. The
 * Honeycomb refresher is used for SDK 11 and later, and the no-op legacy refresher before that.
 */
package com.privivio.android.menu;

import android.app.Activity;
import android.os.Build;

public final class MenuUpdater {
    private static MenuRefresher refresher;
    public final static boolean isHoneycombOrLater =
        Build.VERSION.SDK_INT >= 11;

    static {
        // The Honeycomb class is only instantiated on API 11 or later, so its
        // invalidateOptionsMenu call is never reached on older devices.
        if (isHoneycombOrLater) {
            refresher = new HoneycombMenuRefresher();
        } else {
            refresher = new LegacyMenuRefresher();
        }
    }

    public static void refreshMenu(Activity activity) {
        refresher.refreshMenu(activity);
    }

}
