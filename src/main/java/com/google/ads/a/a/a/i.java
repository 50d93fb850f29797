package com.google.ads.a.a.a;

import java.util.List;

/**
 * An ads manager; b() returns a list of float values.
 */
public interface i extends n {

  void a();

  List<Float> b();

  void c();

  void d();
}
