package com.cylera.soluiptv.helper;

import android.os.SystemClock;

/**
 * Tells a quick repeat: allow(ms) is true when the previous call came less than ms ago. Every call
 * records its time.
 */
public class RateLimiter {
    private static final RateLimiter GLOBAL = new RateLimiter();
    /**
     * Long.MIN_VALUE makes the first call never count as a repeat.
     */
    private long last = Long.MIN_VALUE;

    public synchronized boolean allow(long ms) {
        long now = SystemClock.uptimeMillis();
        // Example: last 1000, now 1300, ms 500 gives 1000 > 800, so the call is a repeat.
        boolean repeat = last > now - ms;
        last = now;
        return repeat;
    }

    public static boolean allowGlobal(long ms) {
        return GLOBAL.allow(ms);
    }
}
