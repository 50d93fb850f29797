package com.google.b;

import android.net.Uri;

/**
 * Stand-in for the ads library's base addresses (no ad server exists): both are this machine.
 */
public final class BaseUris {
  private BaseUris() {}

  public static final Uri DEFAULT = Uri.parse("http://localhost/ads/");
  public static final Uri ALTERNATE = Uri.parse("http://127.0.0.1/ads/");
}
