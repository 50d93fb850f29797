package com.cylera.soluiptv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.cylera.soluiptv.app.AppContextHolder;
import com.cylera.soluiptv.helper.PlaybackState;
import com.cylera.soluiptv.stubserver.IptvStubServer;

import java.util.function.BooleanSupplier;

/** Starts the stand-in server where api_base_url points, and runs the main looper until a condition holds. */
public final class TestSupport {
    private static IptvStubServer server;

    private TestSupport() {
    }

    public static synchronized void startServer() throws Exception {
        PlaybackState.lastIndex = -1;
        PlaybackState.currentIndex = -1;
        PlaybackState.isRunning = false;
        PlaybackState.isPaused = false;
        if (server == null) {
            server = new IptvStubServer(Uri.parse(AppContextHolder.context.getString(R.string.api_base_url)).getPort());
            server.start();
        }
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
