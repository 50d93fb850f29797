/*
 * Two named UiElement constants, each a UiElementImpl whose toString returns its name.
 */
package com.google.ads.a.a.a;

import com.google.ads.a.a.b.a.UiElementImpl;

public interface UiElement {

  UiElement AD_ATTRIBUTION = new UiElementImpl("adAttribution");
  UiElement COUNTDOWN = new UiElementImpl("countdown");

}
