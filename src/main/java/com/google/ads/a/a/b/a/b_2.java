/*
 * Declares an abstract settings value with ten abstract accessors; its annotation names k as the
 * concrete class and lists three names.
 */
package com.google.ads.a.a.b.a;

import com.google.b.hx;

import java.util.List;
import java.util.Map;

@hx(
  a = k.class,
  b = {"extraParams", "isTv", "ignoreStrictModeFalsePositives"})
public abstract class b_2 {
  // Package-private, so only classes in this package can subclass it.
  b_2() {}

  public abstract boolean a();

  public abstract boolean b();

  public abstract float c();

  public abstract boolean d();

  public abstract boolean e();

  public abstract boolean f();

  public abstract boolean h();

  public abstract List<Long> g();

  public abstract boolean i();

  public abstract Map<String, Object> j();
  
}
