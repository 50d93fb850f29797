/*
 * Starts SplashActivity in a new task on any broadcast it receives, but only when the auto_start
 * preference equals 1; AutoStartView's checkbox writes that value. The intent action is not
 * checked.
 */
package com.cylera.soluiptv.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cylera.soluiptv.SplashActivity;
import com.cylera.soluiptv.app.AppContextHolder;
import com.cylera.soluiptv.helper.Logger;
import com.cylera.soluiptv.helper.Preferences;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("context name " + context.getPackageName());
        // Fills the shared context only when it is still null, before the preference read below,
        // so an existing context is never replaced.
        if (AppContextHolder.context == null) {
            AppContextHolder.context = context;
        }

        int autoStart = Preferences.getInt("auto_start", 0);

        if (autoStart == 1) {
            Logger.debug("auto start");
            Intent i = new Intent(context, SplashActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context such as a receiver.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else {
            Logger.debug("not auto start");
        }
    }
}
