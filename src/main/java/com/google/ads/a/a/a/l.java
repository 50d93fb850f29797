package com.google.ads.a.a.a;

import java.util.Map;

/**
 * An ads request carrying tag URL, parameters, content progress and display host.
 */
public interface l {

  Object c();

  String a();

  Map<String, String> b();

  void a(com.google.ads.a.a.a.a.b_2 contentProgressProvider);

  void a(b_2 videoDisplayHost);

  b_2 d();

  com.google.ads.a.a.a.a.b_2 e();

  void a(String adTagUrl);

  String f();
}
