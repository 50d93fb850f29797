/*
 * A started service that refuses binding, because onBind returns null. start launches it with the
 * intent from createIntent, and getPlayer returns the shared static player field.
 */
package com.cylera.soluiptv.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerService extends Service {
    private static IMediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, PlayerService.class);
    }

    public static IMediaPlayer getPlayer(){
        return player;
    }

    public static void start(Context context) {
        context.startService(createIntent(context));
    }
}
