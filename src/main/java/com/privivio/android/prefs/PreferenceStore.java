package com.privivio.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * This class supports the Rating dialog to store the click answers
 */
public abstract class PreferenceStore {

    private SharedPreferences preferences;

    /**
     * All subclasses share the app's default preferences file, so their keys must not collide.
     */
    protected PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    protected final void setInt(String n, int value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(n, value);
        // commit writes synchronously, so the value is stored before the setter returns.
        editor.commit();
    }

    protected final void setBoolean(String n, boolean value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(n, value);
        editor.commit();
    }

    protected final int getInt(String n, int d) {
        return preferences.getInt(n, d);
    }

    protected final boolean getBoolean(String n, boolean d) {
        return preferences.getBoolean(n, d);
    }


}
