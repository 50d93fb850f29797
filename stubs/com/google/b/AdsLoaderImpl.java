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
public class AdsLoaderImpl implements AdsLoader {
  private final Context context;
  private final Uri baseUri;
  private final ImaSdkSettings settings;
  private final List<AdErrorEvent.AdErrorListener> adErrorListeners = new ArrayList<>();
  private final List<AdsLoader.AdsLoadedListener> adsLoadedListeners = new ArrayList<>();

  public AdsLoaderImpl(Context context, Uri baseUri, ImaSdkSettings settings) {
    this.context = context;
    this.baseUri = baseUri;
    this.settings = settings;
  }

  @Override
  public void a() {
    // No ad is ever loaded, so there is nothing to complete.
  }

  @Override
  public void addAdErrorListener(AdErrorEvent.AdErrorListener errorListener) {
    adErrorListeners.add(errorListener);
  }

  @Override
  public void addAdsLoadedListener(AdsLoader.AdsLoadedListener adsLoadedListener) {
    adsLoadedListeners.add(adsLoadedListener);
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
    // Every request ends in an error here, unlike the real loader, which fetches ads.
    for (AdErrorEvent.AdErrorListener listener : adErrorListeners) {
      listener.onAdError(source);
    }
  }
}
