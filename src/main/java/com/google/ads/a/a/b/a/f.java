package com.google.ads.a.a.b.a;

/**
 * The c_2 that its builder a_2 makes.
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
  private final c_2.a_2 j;
  private final c_2.a_2 k;

  private f(a_2 s) {
    b = s.b;
    c = s.c;
    d = s.d;
    e = s.e;
    f = s.f;
    g = s.g;
    h = s.h;
    i = s.i;
    j = s.j;
    k = s.k;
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
  public c_2.a_2 j() {
    return j;
  }

  @Override
  public c_2.a_2 k() {
    return k;
  }

  /**
   * Each setter fills the value of the getter of the same order; a() builds.
   */
  static final class a_2 implements c_2.b_2 {
    private String b;
    private String c;
    private String d;
    private String e;
    private long f;
    private double g;
    private boolean h;
    private boolean i;
    private c_2.a_2 j;
    private c_2.a_2 k;

    @Override
    public c_2.b_2 a(double value) {
      g = value;
      return this;
    }

    @Override
    public c_2.b_2 a(long value) {
      f = value;
      return this;
    }

    @Override
    public c_2.b_2 a(c_2.a_2 bounds) {
      j = bounds;
      return this;
    }

    @Override
    public c_2.b_2 a(String value) {
      b = value;
      return this;
    }

    @Override
    public c_2.b_2 a(boolean value) {
      h = value;
      return this;
    }

    @Override
    public c_2 a() {
      return new f(this);
    }

    @Override
    public c_2.b_2 b(c_2.a_2 bounds) {
      k = bounds;
      return this;
    }

    @Override
    public c_2.b_2 b(String value) {
      c = value;
      return this;
    }

    @Override
    public c_2.b_2 b(boolean value) {
      i = value;
      return this;
    }

    @Override
    public c_2.b_2 c(String value) {
      d = value;
      return this;
    }

    @Override
    public c_2.b_2 d(String value) {
      e = value;
      return this;
    }
  }
}
