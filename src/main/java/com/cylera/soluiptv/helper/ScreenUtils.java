/*
 * Converts dp to pixels and reports the screen size, using the display metrics of the app context
 * held by AppContextHolder.
 */
package com.cylera.soluiptv.helper;

import android.util.DisplayMetrics;

import com.cylera.soluiptv.app.AppContextHolder;

public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return AppContextHolder.context.getResources().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px.
        return Math.round(dp * metrics().density);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
