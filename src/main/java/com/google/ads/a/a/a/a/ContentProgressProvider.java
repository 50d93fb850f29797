package com.google.ads.a.a.a.a;

/**
 * Provides access to the current content progress.
 */
public interface ContentProgressProvider {

  /**
   * Returns the current position of the content video.
   *
   * @return VideoProgressUpdate
   */
  VideoProgressUpdate getContentProgress();
}
