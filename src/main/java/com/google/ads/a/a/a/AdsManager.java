/*
 * Declares an ads manager extending BaseManager with four further operations.
 */
package com.google.ads.a.a.a;

import java.util.List;

public interface AdsManager extends BaseManager {

  void a();

  List<Float> b();

  void c();

  void d();
}
