/*
 * Declares an abstract value with ten accessors, a fluent Builder whose overloaded setters differ
 * by name and parameter type, and a Bounds type for an on-screen rectangle. Callers fill a
 * Builder, then call build() to get an f; Bounds values come from the create methods.
 */
package com.google.ads.a.a.b.a;

import android.view.View;

import com.google.b.hx;

/**
 * Instances come from the builder returned by builder(); f is the concrete class.
 */
@hx(a = f.class)
public abstract class c_2 {

  /**
   * Each call returns a new, empty builder.
   */
  public static Builder builder() {
    return new f.Builder();
  }

  public abstract String b();

  public abstract String c();

  public abstract String d();

  public abstract String e();

  public abstract long f();

  public abstract double g();

  public abstract boolean h();

  public abstract boolean i();

  public abstract Bounds j();

  public abstract Bounds k();

  public interface Builder {
    Builder a(double value);

    Builder a(long value);

    Builder a(Bounds bounds);

    Builder a(String value);

    Builder a(boolean value);

    c_2 build();

    Builder b(Bounds bounds);

    Builder b(String value);

    Builder b(boolean value);

    Builder c(String value);

    Builder d(String value);
  }

  /**
   * Bounds of a view on the screen.
   */
  @hx(a = BoundsImpl.class)
  public abstract static class Bounds {
    public static Bounds create(int x, int y, int width, int height) {
      return new BoundsImpl(x, y, width, height);
    }

    public static Bounds create(View view) {
      // getLocationOnScreen fills index 0 with x and index 1 with y; a view at (10, 20) sized 100
      // by 50 gives Bounds(10, 20, 100, 50).
      int[] coords = new int[2];
      view.getLocationOnScreen(coords);
      return create(coords[0], coords[1], view.getWidth(), view.getHeight());
    }

    public abstract int getX();

    public abstract int getY();

    public abstract int getWidth();

    public abstract int getHeight();
  }
}
