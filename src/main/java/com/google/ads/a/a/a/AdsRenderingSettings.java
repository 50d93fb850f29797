/*
 * Declares rendering settings with one boolean setter and two boolean queries.
 */
package com.google.ads.a.a.a;

public interface AdsRenderingSettings {

  void a(boolean enabled);

  boolean a();

  boolean b();

}
