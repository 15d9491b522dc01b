/*
 * Lets MenuUpdater refresh an activity's options menu without knowing the API level in use.
 */
package com.privivio.android.menu;

import android.app.Activity;

public interface MenuRefresher {
    void refreshMenu(Activity activity);
}
