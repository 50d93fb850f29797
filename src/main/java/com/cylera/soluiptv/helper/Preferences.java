/*
 * Reads and writes the app's int and string settings. Each call looks up the default
 * SharedPreferences again, using the context held by AppContextHolder.
 */
package com.cylera.soluiptv.helper;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cylera.soluiptv.app.AppContextHolder;

/**
 * The app's settings in the default SharedPreferences.
 */
public class Preferences {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.context);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so the setter does
        // not block the caller.
        prefs().edit().putInt(key, value).apply();
    }

    /** Null when the key was never set. */
    public static String getString(String key) {
        return getStringOrDefault(key, null);
    }

    public static String getStringOrDefault(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Back to defaults: every setting removed. */
    static void clear() {
        // commit() writes synchronously, unlike the apply() used by the setters, so the removal is
        // on disk by the time clear() returns.
        prefs().edit().clear().commit();
    }
}
