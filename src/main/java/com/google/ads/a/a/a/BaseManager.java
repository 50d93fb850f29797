/*
 * An ad manager that also reports ad progress, accepts error and event listeners, and takes
 * rendering settings.
 */
package com.google.ads.a.a.a;

import com.google.ads.a.a.a.a.AdProgressProvider;

public interface BaseManager extends AdProgressProvider {

  void addAdErrorListener(AdErrorEvent.AdErrorListener errorListener);

  void addAdEventListener(AdEvent.AdEventListener adEventListener);

  void a(AdsRenderingSettings settings);

  void e();

}
