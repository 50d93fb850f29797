package com.google.ads.a.a.a;

/**
 * Provides metadata about the current ad.
 */
public interface Ad {
  boolean isSkippable();

  /**
   * In AdImpl this is set in the constructor, so it is never null there.
   */
  AdPodInfo getAdPodInfo();
}
