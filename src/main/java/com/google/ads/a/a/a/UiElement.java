package com.google.ads.a.a.a;

public interface UiElement {

  /**
   * Shared constants; the same instances are seen by every implementer.
   */
  UiElement AD_ATTRIBUTION = new com.google.ads.a.a.b.a.o("adAttribution");
  UiElement COUNTDOWN = new com.google.ads.a.a.b.a.o("countdown");

}
