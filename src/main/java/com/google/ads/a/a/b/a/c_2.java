package com.google.ads.a.a.b.a;

import android.view.View;

import com.google.b.hx;

/**
 * Instances come from the builder returned by a(); f is the concrete class.
 */
@hx(a = f.class)
public abstract class c_2 {

  /**
   * Each call returns a new, empty builder.
   */
  public static b_2 a() {
    return new f.a_2();
  }

  public abstract String b();

  public abstract String c();

  public abstract String d();

  public abstract String e();

  public abstract long f();

  public abstract double g();

  public abstract boolean h();

  public abstract boolean i();

  public abstract a_2 j();

  public abstract a_2 k();

  public interface b_2 {
    b_2 a(double value);

    b_2 a(long value);

    b_2 a(a_2 bounds);

    b_2 a(String value);

    b_2 a(boolean value);

    /**
     * Builds the value once the setters have been called.
     */
    c_2 a();

    b_2 b(a_2 bounds);

    b_2 b(String value);

    b_2 b(boolean value);

    b_2 c(String value);

    b_2 d(String value);
  }

  /**
   * Bounds of a view on the screen.
   */
  @hx(a = g.class)
  public abstract static class a_2 {
    /**
     * Pass x, y, width and height in this order.
     */
    public static a_2 a(int x, int y, int width, int height) {
      return new g(x, y, width, height);
    }

    public static a_2 a(View view) {
      // Screen coordinates go in coords[0] for x and coords[1] for y.
      int[] coords = new int[2];
      view.getLocationOnScreen(coords);
      return a(coords[0], coords[1], view.getWidth(), view.getHeight());
    }

    public abstract int a();

    public abstract int b();

    public abstract int c();

    public abstract int d();
  }
}
