package com.google.ads.a.a.b.a;

/**
 * Bounds of a view: x, y, width and height.
 */
final class g extends c_2.a_2 {
  private final int a;
  private final int b;
  private final int c;
  private final int d;

  g(int x, int y, int width, int height) {
    this.a = x;
    this.b = y;
    this.c = width;
    this.d = height;
  }

  @Override
  public int a() {
    return a;
  }

  @Override
  public int b() {
    return b;
  }

  @Override
  public int c() {
    return c;
  }

  @Override
  public int d() {
    return d;
  }
}
