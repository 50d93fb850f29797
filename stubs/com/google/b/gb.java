package com.google.b;

import com.google.ads.a.a.a.a.ContentProgressProvider;
import com.google.ads.a.a.a.b_2;
import com.google.ads.a.a.a.l;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads library's request (an ad service, not served): keeps the tag URL, content
 * progress provider and display container that are set; the rest stay empty.
 */
public class gb implements l {
  private String a;
  private final Map<String, String> b = new HashMap<>();
  private Object c;
  private b_2 d;
  private ContentProgressProvider e;
  private String f;

  @Override
  public Object c() {
    return c;
  }

  @Override
  public String a() {
    return a;
  }

  @Override
  public Map<String, String> b() {
    return b;
  }

  @Override
  public void a(ContentProgressProvider contentProgressProvider) {
    e = contentProgressProvider;
  }

  @Override
  public void a(b_2 videoDisplayHost) {
    d = videoDisplayHost;
  }

  @Override
  public b_2 d() {
    return d;
  }

  @Override
  public ContentProgressProvider e() {
    return e;
  }

  @Override
  public void a(String adTagUrl) {
    a = adTagUrl;
  }

  @Override
  public String f() {
    return f;
  }
}
