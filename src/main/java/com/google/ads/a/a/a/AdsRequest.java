/*
 * Describes one ad request: its tag URL, extra parameters, display container and content progress
 * provider. The tag URL, container and provider also have setters.
 */
package com.google.ads.a.a.a;

import com.google.ads.a.a.a.a.ContentProgressProvider;

import java.util.Map;

public interface AdsRequest {

  Object c();

  String getAdTagUrl();

  Map<String, String> getExtraParameters();

  void setContentProgressProvider(ContentProgressProvider contentProgressProvider);

  void setAdDisplayContainer(AdDisplayContainer adDisplayContainer);

  AdDisplayContainer getAdDisplayContainer();

  ContentProgressProvider getContentProgressProvider();

  void setAdTagUrl(String adTagUrl);

  String f();
}
