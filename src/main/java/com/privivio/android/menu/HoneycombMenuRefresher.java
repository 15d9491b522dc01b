/*
 * Asks the activity to rebuild its options menu through invalidateOptionsMenu, which exists from
 * API level 11.
 */
package com.privivio.android.menu;

import android.app.Activity;

public class HoneycombMenuRefresher implements MenuRefresher {
    @Override
    public void refreshMenu(Activity activity) {
        activity.invalidateOptionsMenu();
    }
}
