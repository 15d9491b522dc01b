/*
 * Wraps the app's default SharedPreferences with typed getters and setters for subclasses such as
 * RatingCounter. Each setter opens its own editor and commits a single key.
 */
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
     * The preferences are resolved once per instance, so all reads and writes go to the default
     * file for the given context.
     */
    protected PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    protected final void setInt(String key, int value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // commit writes synchronously before returning, so a read right after a set sees the new
        // value; its success flag is ignored.
        editor.commit();
    }

    protected final void setBoolean(String key, boolean value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Returns defaultValue when the key is absent; a key stored with another type makes getInt
     * throw ClassCastException.
     */
    protected final int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    protected final boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }


}
