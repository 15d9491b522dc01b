package com.privivio.android.menu;

import android.app.Activity;

/**
 * Used below API level 11, where this call does nothing.
 */
public class LegacyMenuRefresher implements MenuRefresher {
    @Override
    public void refreshMenu(Activity activity) {
        // Nothing to do before API level 11
    }
}
