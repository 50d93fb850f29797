package com.google.ads.a.a.a;

/**
 * Loader: register the error and loaded listeners before passing a request.
 */
public interface h {

  public void a();

  public void a(d_2.a_2 errorListener);

  public void a(a_2 adsLoadedListener);

  public void a(l adsRequest);

  public interface a_2 {
    void onAdsManagerLoaded(j adsManagerLoadedEvent);
  }

}
