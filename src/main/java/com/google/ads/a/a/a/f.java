package com.google.ads.a.a.a;

/**
 * Information about an ad pod.
 */
public interface f {

  /**
   * Returns the total number of ads in the pod.
   */
  int a();

  /**
   * Returns the position of this ad in the pod.
   */
  int b();

  /**
   * Returns the index of the pod.
   */
  int c();

}
