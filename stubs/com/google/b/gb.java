package com.google.b;

import com.google.ads.a.a.a.a.ContentProgressProvider;
import com.google.ads.a.a.a.AdDisplayContainer;
import com.google.ads.a.a.a.AdsRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads library's request (an ad service, not served): keeps the tag URL, content
 * progress provider and display container that are set; the rest stay empty.
 */
public class gb implements AdsRequest {
  private String a;
  private final Map<String, String> b = new HashMap<>();
  private Object c;
  private AdDisplayContainer d;
  private ContentProgressProvider e;
  private String f;

  @Override
  public Object c() {
    return c;
  }

  @Override
  public String getAdTagUrl() {
    return a;
  }

  @Override
  public Map<String, String> getExtraParameters() {
    return b;
  }

  @Override
  public void setContentProgressProvider(ContentProgressProvider contentProgressProvider) {
    e = contentProgressProvider;
  }

  @Override
  public void setAdDisplayContainer(AdDisplayContainer adDisplayContainer) {
    d = adDisplayContainer;
  }

  @Override
  public AdDisplayContainer getAdDisplayContainer() {
    return d;
  }

  @Override
  public ContentProgressProvider getContentProgressProvider() {
    return e;
  }

  @Override
  public void setAdTagUrl(String adTagUrl) {
    a = adTagUrl;
  }

  @Override
  public String f() {
    return f;
  }
}
