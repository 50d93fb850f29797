package com.google.ads.a.a.a;

/**
 * Also exposes ad progress through the inherited getAdProgress().
 */
public interface n extends com.google.ads.a.a.a.a.a_2 {

  void a(d_2.a_2 errorListener);

  void a(e.a_2 errorListener);

  void a(k settings);

  void e();

}
