package com.google.ads.a.a.a;

/**
 * Event delivered once an ads manager has been loaded.
 */
public interface j {

  /**
   * Returns the newly loaded ads manager.
   */
  i a();
}
