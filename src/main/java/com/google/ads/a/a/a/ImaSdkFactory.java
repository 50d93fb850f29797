package com.google.ads.a.a.a;

import android.content.Context;
import android.net.Uri;

import com.google.b.AdDisplayContainerImpl;
import com.google.b.AdsLoaderImpl;
import com.google.b.AdsRenderingSettingsImpl;
import com.google.b.AdsRequestImpl;
import com.google.b.BaseUris;

/**
 * Factory for the SDK's loader, settings, host and request objects.
 */
public class ImaSdkFactory {
  
  /**
   * Lazily created; the check in getInstance() is unsynchronized, so concurrent first calls may
   * create two instances.
   */
  private static ImaSdkFactory instance = null;

  /**
   * The constructor is private, so outside code must go through getInstance().
   */
  private ImaSdkFactory(){
    
  }
  
  /**
   * Returns the singleton instance of this class
   * 
   * @return the singleton instance of this class
   */
  public static ImaSdkFactory getInstance() {
    // Creates the instance on first use; later calls return the same object.
    if (instance == null) {
      instance = new ImaSdkFactory();
    }
    return instance;
  }
  
  /**
   * Creates a loader; the settings may select the alternate base URI.
   */
  public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings) {
    // The default base URI, used when settings is null or its flag is off.
    Uri adTagProviderBaseUri = BaseUris.DEFAULT;
    // A null settings object is allowed and keeps the default URI.
    if (settings != null && settings.usesAlternateBaseUri()) {
      // Only this flag changes the URI; the other settings fields do not affect the choice here.
      adTagProviderBaseUri = BaseUris.ALTERNATE;
    }
    // Settings are handed to the loader as passed, null included.
    return new AdsLoaderImpl(context, adTagProviderBaseUri, settings);
  }
  
  /**
   * Returns a new settings object.
   */
  public ImaSdkSettings createImaSdkSettings() {
    // Each call returns a fresh object with default values.
    return new ImaSdkSettings();
  }

  /**
   * Each of these factory methods returns a new object on every call.
   */
  public AdDisplayContainer createAdDisplayContainer() {
    return new AdDisplayContainerImpl();
  }

  /**
   * Pass the result to BaseManager.a(AdsRenderingSettings).
   */
  public AdsRenderingSettings createAdsRenderingSettings() {
    return new AdsRenderingSettingsImpl();
  }

  public AdsRequest createAdsRequest() {
    return new AdsRequestImpl();
  }
}
