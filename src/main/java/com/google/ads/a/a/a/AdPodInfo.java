package com.google.ads.a.a.a;

/**
 * Information about an ad pod.
 */
public interface AdPodInfo {

  /**
   * Returns the total number of ads in the pod.
   */
  int getTotalAds();

  /**
   * Returns the position of this ad in the pod.
   */
  int getAdPosition();

  /**
   * Returns the index of the pod.
   */
  int getPodIndex();

}
