package com.google.ads.a.a.a;

import com.google.ads.a.a.a.a.ContentProgressProvider;

import java.util.Map;

/**
 * An ads request carrying tag URL, parameters, content progress and display host.
 */
public interface l {

  Object c();

  String a();

  Map<String, String> b();

  void a(ContentProgressProvider contentProgressProvider);

  void a(b_2 videoDisplayHost);

  b_2 d();

  ContentProgressProvider e();

  void a(String adTagUrl);

  String f();
}
