/*
 * Writes debug, info and error messages to Android's log under one fixed tag, so they can be
 * filtered together.
 */
package com.cylera.soluiptv.helper;

import android.util.Log;

public class Logger {
    private static final String TAG = "IPTV";

    /** Formats with String.format only when arguments are given. */
    public static void debug(String format, Object... args) {
        Log.d(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void logException(Throwable throwable, String msg) {
        Log.e(TAG, msg, throwable);
    }
}
