/*
 * Wraps an AdError, which AdErrorListener.onAdError receives.
 */
package com.google.ads.a.a.a;

public interface AdErrorEvent {

  AdError getError();

  public interface AdErrorListener {
    void onAdError(AdErrorEvent adErrorEvent);
  }
}
