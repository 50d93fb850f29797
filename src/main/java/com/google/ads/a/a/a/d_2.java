package com.google.ads.a.a.a;

/**
 * A source of ad errors that listeners are notified about.
 */
public interface d_2 {

  c_2 a();

  public interface a_2 {
    void onAdError(d_2 adErrorSource);
  }
}
