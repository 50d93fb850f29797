package com.google.ads.a.a.a;

public interface u {

  /**
   * Shared constants; the same instances are seen by every implementer.
   */
  u a = new com.google.ads.a.a.b.a.o("adAttribution");
  u b = new com.google.ads.a.a.b.a.o("countdown");

}
