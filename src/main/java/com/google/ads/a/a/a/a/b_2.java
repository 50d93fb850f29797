package com.google.ads.a.a.a.a;

/**
 * Provides access to the current content progress.
 */
public interface b_2 {

  /**
   * Returns the current position of the content video.
   *
   * @return d_2
   */
  d_2 getContentProgress();
}
