package com.google.ads.a.a.a;

import com.google.ads.a.a.a.a.AdProgressProvider;

/**
 * Also exposes ad progress through the inherited getAdProgress().
 */
public interface n extends AdProgressProvider {

  void a(d_2.a_2 errorListener);

  void a(e.a_2 errorListener);

  void a(k settings);

  void e();

}
