package com.google.ads.a.a.a;

/**
 * Provides metadata about the current ad.
 */
public interface a_2 {
  /**
   * Callers of d_2 read this as whether the ad is skippable.
   */
  boolean a();

  f b();
}
