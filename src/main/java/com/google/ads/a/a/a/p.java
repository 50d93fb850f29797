package com.google.ads.a.a.a;

import android.content.Context;
import android.net.Uri;

import com.google.b.fq;
import com.google.b.fw;
import com.google.b.ga;
import com.google.b.gb;
import com.google.b.gn;

/**
 * Factory for the SDK's loader, settings, host and request objects.
 */
public class p {
  
  /**
   * Lazily created; the check in a() is unsynchronized, so concurrent first calls may create two
   * instances.
   */
  private static p a = null;

  private p(){
    
  }
  
  /**
   * Returns the singleton instance of this class
   * 
   * @return the singleton instance of this class
   */
  public static p a() {
    // Creates the instance on first use; later calls return the same object.
    if (a == null) {
      a = new p();
    }
    return a;
  }
  
  /**
   * Creates a loader; the settings may select the alternate base URI.
   */
  public h a(Context context, q settings) {
    // The default base URI, used when settings is null or its flag is off.
    Uri adTagProviderBaseUri = gn.b;
    // A null settings object is allowed and keeps the default URI.
    if (settings != null && settings.b()) {
      adTagProviderBaseUri = gn.c;
    }
    return new fw(context, adTagProviderBaseUri, settings);
  }
  
  /**
   * Returns a new settings object.
   */
  public q b() {
    // Each call returns a fresh object with default values.
    return new q();
  }

  /**
   * Each of these factory methods returns a new object on every call.
   */
  public b_2 c() {
    return new fq();
  }

  public k d() {
    return new ga();
  }

  public l e() {
    return new gb();
  }
}
