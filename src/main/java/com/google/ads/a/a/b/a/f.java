/*
 * Implements c_2 as a value whose ten final fields are copied from a Builder in the private
 * constructor. Each Builder setter stores one field and returns the builder for chaining; build()
 * snapshots the current values into a new f, so later setter calls leave already-built instances
 * unchanged.
 */
package com.google.ads.a.a.b.a;

/**
 * The c_2 that its Builder makes.
 */
final class f extends c_2 {
  private final String b;
  private final String c;
  private final String d;
  private final String e;
  private final long f;
  private final double g;
  private final boolean h;
  private final boolean i;
  private final c_2.Bounds j;
  private final c_2.Bounds k;

  /**
   * Reached only through Builder.build(); builder fields never set arrive as null, 0, 0.0 or
   * false.
   */
  private f(Builder builder) {
    b = builder.b;
    c = builder.c;
    d = builder.d;
    e = builder.e;
    f = builder.f;
    g = builder.g;
    h = builder.h;
    i = builder.i;
    j = builder.j;
    k = builder.k;
  }

  @Override
  public String b() {
    return b;
  }

  @Override
  public String c() {
    return c;
  }

  @Override
  public String d() {
    return d;
  }

  @Override
  public String e() {
    return e;
  }

  @Override
  public long f() {
    return f;
  }

  @Override
  public double g() {
    return g;
  }

  @Override
  public boolean h() {
    return h;
  }

  @Override
  public boolean i() {
    return i;
  }

  @Override
  public c_2.Bounds j() {
    return j;
  }

  @Override
  public c_2.Bounds k() {
    return k;
  }

  /**
   * Each setter fills the value of the getter of the same order; build() builds.
   */
  static final class Builder implements c_2.Builder {
    private String b;
    private String c;
    private String d;
    private String e;
    private long f;
    private double g;
    private boolean h;
    private boolean i;
    private c_2.Bounds j;
    private c_2.Bounds k;

    /**
     * Overloads resolve by parameter type: a(double) sets g, a(long) sets f, a(Bounds) sets j,
     * a(String) sets b and a(boolean) sets h.
     */
    @Override
    public c_2.Builder a(double value) {
      g = value;
      return this;
    }

    @Override
    public c_2.Builder a(long value) {
      f = value;
      return this;
    }

    @Override
    public c_2.Builder a(c_2.Bounds bounds) {
      j = bounds;
      return this;
    }

    /**
     * No null or content check is made; any string is stored as given.
     */
    @Override
    public c_2.Builder a(String value) {
      b = value;
      return this;
    }

    @Override
    public c_2.Builder a(boolean value) {
      h = value;
      return this;
    }

    /**
     * Each call makes a new f; Bounds references are shared with the builder, not copied.
     */
    @Override
    public c_2 build() {
      return new f(this);
    }

    /**
     * b(Bounds) sets k, b(String) sets c, b(boolean) sets i, c(String) sets d and d(String) sets
     * e.
     */
    @Override
    public c_2.Builder b(c_2.Bounds bounds) {
      k = bounds;
      return this;
    }

    @Override
    public c_2.Builder b(String value) {
      c = value;
      return this;
    }

    @Override
    public c_2.Builder b(boolean value) {
      i = value;
      return this;
    }

    @Override
    public c_2.Builder c(String value) {
      d = value;
      return this;
    }

    @Override
    public c_2.Builder d(String value) {
      e = value;
      return this;
    }
  }
}
