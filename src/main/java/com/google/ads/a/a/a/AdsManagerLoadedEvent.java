package com.google.ads.a.a.a;

/**
 * Event delivered once an ads manager has been loaded.
 */
public interface AdsManagerLoadedEvent {

  /**
   * Returns the newly loaded ads manager.
   */
  AdsManager getAdsManager();
}
