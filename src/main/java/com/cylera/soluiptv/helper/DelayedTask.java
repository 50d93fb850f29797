package com.cylera.soluiptv.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one runnable once on the main thread after a delay; scheduling again replaces the pending
 * run.
 */
public class DelayedTask {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public void schedule(Runnable runnable, long delayMs) {
        // Cancelling first keeps at most one run pending; the earlier runnable is dropped, not
        // run.
        cancel();
        pending = runnable;
        handler.postDelayed(runnable, delayMs);
    }

    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
