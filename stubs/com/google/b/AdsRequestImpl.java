package com.google.b;

import com.google.ads.a.a.a.AdDisplayContainer;
import com.google.ads.a.a.a.AdsRequest;
import com.google.ads.a.a.a.a.ContentProgressProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads library's request (an ad service, not served): keeps the tag URL, content
 * progress provider and display container that are set; the rest stay empty.
 */
public class AdsRequestImpl implements AdsRequest {
  private String adTagUrl;
  private final Map<String, String> extraParameters = new HashMap<>();
  private Object c;
  private AdDisplayContainer adDisplayContainer;
  private ContentProgressProvider contentProgressProvider;
  private String f;

  @Override
  public Object c() {
    return c;
  }

  @Override
  public String getAdTagUrl() {
    return adTagUrl;
  }

  @Override
  public Map<String, String> getExtraParameters() {
    return extraParameters;
  }

  @Override
  public void setContentProgressProvider(ContentProgressProvider contentProgressProvider) {
    this.contentProgressProvider = contentProgressProvider;
  }

  @Override
  public void setAdDisplayContainer(AdDisplayContainer adDisplayContainer) {
    this.adDisplayContainer = adDisplayContainer;
  }

  @Override
  public AdDisplayContainer getAdDisplayContainer() {
    return adDisplayContainer;
  }

  @Override
  public ContentProgressProvider getContentProgressProvider() {
    return contentProgressProvider;
  }

  @Override
  public void setAdTagUrl(String adTagUrl) {
    this.adTagUrl = adTagUrl;
  }

  @Override
  public String f() {
    return f;
  }
}
