package com.cylera.soluiptv.helper;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cylera.soluiptv.app.AppContextHolder;

/**
 * The app's settings in the default SharedPreferences. Each "2" name is the same operation as its
 * twin.
 */
public class Preferences {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.context);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static int getInt2(String key, int defValue) {
        return getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putInt2(String key, int value) {
        putInt(key, value);
    }

    /** Null when the key was never set. */
    public static String getString(String key) {
        return getStringOrDefault(key, null);
    }

    public static String getString2(String key) {
        return getString(key);
    }

    public static String getStringOrDefault(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString2(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Back to defaults: every setting removed. */
    static void clear() {
        prefs().edit().clear().commit();
    }
}
