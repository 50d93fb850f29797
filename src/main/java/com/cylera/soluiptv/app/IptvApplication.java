/*
 * Publishes the application context to AppContextHolder as the process starts.
 */
package com.cylera.soluiptv.app;

import android.app.Application;

public class IptvApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.context = this;
    }
}
