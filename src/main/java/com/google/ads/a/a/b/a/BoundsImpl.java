/*
 * Stores four ints fixed at construction and returns each unchanged through the getters that
 * c_2.Bounds declares.
 */
package com.google.ads.a.a.b.a;

/**
 * Bounds of a view: x, y, width and height.
 */
final class BoundsImpl extends c_2.Bounds {
  private final int x;
  private final int y;
  private final int width;
  private final int height;

  /**
   * Package-private, so only code in this package can create a BoundsImpl.
   */
  BoundsImpl(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  @Override
  public int getX() {
    return x;
  }

  @Override
  public int getY() {
    return y;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }
}
