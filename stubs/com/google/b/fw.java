package com.google.b;

import android.content.Context;
import android.net.Uri;

import com.google.ads.a.a.a.AdError;
import com.google.ads.a.a.a.AdErrorEvent;
import com.google.ads.a.a.a.AdsLoader;
import com.google.ads.a.a.a.AdsRequest;
import com.google.ads.a.a.a.ImaSdkSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads library's loader (no ad server exists): keeps its listeners and answers
 * every request with an ad error.
 */
public class fw implements AdsLoader {
  private final Context a;
  private final Uri b;
  private final ImaSdkSettings c;
  private final List<AdErrorEvent.AdErrorListener> d = new ArrayList<>();
  private final List<AdsLoader.AdsLoadedListener> e = new ArrayList<>();

  public fw(Context context, Uri baseUri, ImaSdkSettings settings) {
    a = context;
    b = baseUri;
    c = settings;
  }

  @Override
  public void a() {
    // No ad is ever loaded, so there is nothing to complete.
  }

  @Override
  public void addAdErrorListener(AdErrorEvent.AdErrorListener errorListener) {
    d.add(errorListener);
  }

  @Override
  public void addAdsLoadedListener(AdsLoader.AdsLoadedListener adsLoadedListener) {
    e.add(adsLoadedListener);
  }

  @Override
  public void requestAds(AdsRequest adsRequest) {
    final AdError error = new AdError();
    AdErrorEvent source = new AdErrorEvent() {
      @Override
      public AdError getError() {
        return error;
      }
    };
    for (AdErrorEvent.AdErrorListener listener : d) {
      listener.onAdError(source);
    }
  }
}
