package com.google.ads.a.a.a;

/**
 * Ad events; BaseManager registers an AdEventListener for them.
 */
public interface AdEvent {

  /**
   * This interface has no methods, so any object can be registered through
   * BaseManager.addAdEventListener.
   */
  interface AdEventListener {
  }
}
