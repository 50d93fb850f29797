package com.google.ads.a.a.a;

/**
 * Settings for the IMA SDK.
 */
public final class q {

  /**
   * Fields are null or at their defaults until set; toString prints null for unset strings.
   */
  private String a; // ppid
  /**
   * Defaults to 4.
   */
  private int d = 4; // numRedirects
  private String b; // playerType
  private String c; // playerVersion
  /**
   * onScreenDetection and autoPlayAdBreaks default to true.
   */
  private boolean e = true; // onScreenDetection
  /**
   * Transient fields are skipped by Java serialization and come back empty after deserialization
   * rather than as "en" or true.
   */
  private transient String h = "en"; // language
  private transient boolean i; // restrictToCustom
  private boolean f = true; // autoPlayAdBreaks
  /**
   * Read by p.a(Context, q): when true, p passes gn.c as the base URI in place of gn.b.
   */
  private boolean g = false; // selects the alternate base URI in p

  /**
   * Returns the language to load the SDK in
   */
  public String a() {
    return h;
  }

  /**
   * Sets the type of the player.
   *
   * @param playerType
   *          A string specifying the player type.
   */
  public void a(String playerType) {
    this.b = playerType;
  }

  /**
   * Sets the version of the player.
   *
   * @param playerVersion
   *          A string specifying the player version.
   */
  public void b(String playerVersion) {
    this.c = playerVersion;
  }

  /**
   * Returns the flag that makes p select the alternate base URI.
   */
  public boolean b() {
    return g;
  }

  @Override
  public String toString() {
    return new StringBuilder()
        .append("ImaSdkSettings [ppid=")
        .append(a)
        .append(", numRedirects=")
        .append(d)
        .append(", playerType=")
        .append(b)
        .append(", playerVersion=")
        .append(c)
        .append(", onScreenDetection=")
        .append(e)
        .append(", language=")
        .append(h)
        .append(", restrictToCustom=")
        .append(i)
        .append(", autoPlayAdBreaks=")
        .append(f)
        .append("]")
        .toString();
  }
}
