package com.cylera.soluiptv.app;

import android.content.Context;

/**
 * Application context for code that has none of its own (Preferences, DataManager, receivers).
 */
public class AppContextHolder {
    /**
     * Set in IptvApplication.onCreate and null until then.
     */
    public static Context context;
}
