package com.google.ads.a.a.a;

/**
 * Settings for the IMA SDK.
 */
public final class ImaSdkSettings {

  /**
   * Fields are null or at their defaults until set; toString prints null for unset strings.
   */
  private String ppid;
  /**
   * Defaults to 4.
   */
  private int numRedirects = 4;
  /**
   * This has no default and stays null until setPlayerType assigns it.
   */
  private String playerType;
  private String playerVersion;
  /**
   * onScreenDetection and autoPlayAdBreaks default to true.
   */
  private boolean onScreenDetection = true;
  /**
   * Transient fields are skipped by Java serialization and come back empty after deserialization
   * rather than as "en" or true.
   */
  private transient String language = "en";
  /**
   * This defaults to false; toString reports it under restrictToCustom.
   */
  private transient boolean restrictToCustom;
  private boolean autoPlayAdBreaks = true;
  /**
   * Read by ImaSdkFactory.createAdsLoader: when true, it passes BaseUris.ALTERNATE as the base URI
   * in place of BaseUris.DEFAULT.
   */
  private boolean useAlternateBaseUri = false;

  /**
   * Returns the language to load the SDK in
   */
  public String getLanguage() {
    return language;
  }

  /**
   * Sets the type of the player.
   *
   * @param playerType
   *          A string specifying the player type.
   */
  public void setPlayerType(String playerType) {
    // The value is stored as given, null included; toString then prints it as null.
    this.playerType = playerType;
  }

  /**
   * Sets the version of the player.
   *
   * @param playerVersion
   *          A string specifying the player version.
   */
  public void setPlayerVersion(String playerVersion) {
    // As with setPlayerType, the value is stored unchecked and shown by toString.
    this.playerVersion = playerVersion;
  }

  /**
   * Returns the flag that makes ImaSdkFactory select the alternate base URI.
   */
  public boolean usesAlternateBaseUri() {
    return useAlternateBaseUri;
  }

  @Override
  public String toString() {
    // This lists every field except useAlternateBaseUri, so that flag never appears in this text.
    return new StringBuilder()
        .append("ImaSdkSettings [ppid=")
        .append(ppid)
        .append(", numRedirects=")
        .append(numRedirects)
        .append(", playerType=")
        .append(playerType)
        .append(", playerVersion=")
        .append(playerVersion)
        .append(", onScreenDetection=")
        .append(onScreenDetection)
        .append(", language=")
        .append(language)
        .append(", restrictToCustom=")
        .append(restrictToCustom)
        .append(", autoPlayAdBreaks=")
        .append(autoPlayAdBreaks)
        .append("]")
        .toString();
  }
}
