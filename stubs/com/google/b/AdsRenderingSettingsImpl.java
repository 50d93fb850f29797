package com.google.b;

import com.google.ads.a.a.a.AdsRenderingSettings;

/**
 * Stand-in for the ads library's rendering settings (an ad service, not served): keeps the flag
 * that is set; the other setting stays at its default.
 */
public class AdsRenderingSettingsImpl implements AdsRenderingSettings {
  private boolean a;
  private boolean b;

  @Override
  public void a(boolean enabled) {
    a = enabled;
  }

  @Override
  public boolean a() {
    return a;
  }

  @Override
  public boolean b() {
    return b;
  }
}
