/*
 * Implements b_2 as a value holding ten final settings, set once by the package-private
 * constructor and returned unchanged by the accessors.
 */
package com.google.ads.a.a.b.a;

import java.util.List;
import java.util.Map;

/**
 * The b_2 that its annotation names: a value holding each setting.
 */
final class k extends b_2 {
  private final boolean a;
  private final boolean b;
  private final float c;
  private final boolean d;
  private final boolean e;
  private final boolean f;
  private final boolean h;
  /**
   * The list and map are stored by reference, so a caller's later changes to them show through g()
   * and j().
   */
  private final List<Long> g;
  private final boolean i;
  private final Map<String, Object> j;

  /**
   * Argument order follows b_2's accessor order, so the boolean h comes before the list g;
   * swapping those two would not compile, but swapping two booleans would silently mislabel them.
   */
  k(boolean a, boolean b, float c, boolean d, boolean e, boolean f, boolean h, List<Long> g,
      boolean i, Map<String, Object> j) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.h = h;
    this.g = g;
    this.i = i;
    this.j = j;
  }

  @Override
  public boolean a() {
    return a;
  }

  @Override
  public boolean b() {
    return b;
  }

  @Override
  public float c() {
    return c;
  }

  @Override
  public boolean d() {
    return d;
  }

  @Override
  public boolean e() {
    return e;
  }

  @Override
  public boolean f() {
    return f;
  }

  @Override
  public boolean h() {
    return h;
  }

  @Override
  public List<Long> g() {
    return g;
  }

  @Override
  public boolean i() {
    return i;
  }

  @Override
  public Map<String, Object> j() {
    return j;
  }
}
