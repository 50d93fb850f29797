package com.google.ads.a.a.a.a;

/**
 * Provides access to the current ad playback progress.
 */
public interface a_2 {

  /**
   * Returns the ad progress.
   *
   * @return d_2
   */
  d_2 getAdProgress();
}
