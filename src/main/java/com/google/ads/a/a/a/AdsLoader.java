/*
 * Takes ad requests and reports back through listeners: errors to AdErrorListener, loaded managers
 * to AdsLoadedListener.
 */
package com.google.ads.a.a.a;

public interface AdsLoader {

  public void a();

  public void addAdErrorListener(AdErrorEvent.AdErrorListener errorListener);

  public void addAdsLoadedListener(AdsLoadedListener adsLoadedListener);

  public void requestAds(AdsRequest adsRequest);

  public interface AdsLoadedListener {
    void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent);
  }

}
