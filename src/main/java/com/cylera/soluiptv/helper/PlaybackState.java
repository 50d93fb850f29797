package com.cylera.soluiptv.helper;

/**
 * Shared playback state of the menus; the indexes are -1 when unset.
 */
public class PlaybackState {
    /**
     * Static, so every menu reads and writes the same values.
     */
    public static int lastIndex = -1;
    public static int currentIndex = -1;
    public static boolean isRunning;
    public static boolean isPaused;
}
