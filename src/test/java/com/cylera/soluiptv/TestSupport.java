/*
 * Helpers shared by the Robolectric tests. startServer resets the static PlaybackState and starts
 * one server per JVM on the port of api_base_url. await idles the main looper until a condition
 * holds. press sends a key's down and up events to a view tree, then advances the looper clock so
 * the key's delayed work runs.
 */
package com.cylera.soluiptv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.cylera.soluiptv.app.AppContextHolder;
import com.cylera.soluiptv.helper.PlaybackState;
import com.cylera.soluiptv.stubserver.IptvStubServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the stand-in server where api_base_url points, runs the main looper until a condition holds, presses keys. */
public final class TestSupport {
    /**
     * Static, so later test classes in the same JVM reuse the running server. It is created only
     * while null, inside the synchronized startServer.
     */
    private static IptvStubServer server;

    private TestSupport() {
    }

    public static synchronized void startServer() throws Exception {
        // PlaybackState's static fields outlive an activity, so they are reset on every call, not
        // only on the one that starts the server.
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
        // The limit is ten seconds of wall time. idle() runs only tasks already due, and the 20 ms
        // sleep lets background threads post their results.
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

    /** A remote key on a window; an arrow that no view takes moves the focus, as ViewRootImpl does on a device. */
    public static void press(View root, int keyCode, long idleMillis) {
        boolean arrow = keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_RIGHT;
        // Focus moves only when no view consumed the down event, the key is one of the four arrows
        // and some view holds focus.
        if (!root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)) && arrow && root.findFocus() != null) {
            int direction = keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                    ? View.FOCUS_DOWN : keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : View.FOCUS_RIGHT;
            View next = root.findFocus().focusSearch(direction);
            if (next != null)
                next.requestFocus(direction);
        }
        // The up event is sent whether or not the down event was consumed.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // Moves the shadow clock forward, which runs delayed tasks such as debounces.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(idleMillis));
    }
}
