package com.google.ads.a.a.a.a;

/**
 * Provides access to the current ad playback progress.
 */
public interface AdProgressProvider {

  /**
   * Returns the ad progress.
   *
   * @return VideoProgressUpdate
   */
  VideoProgressUpdate getAdProgress();
}
