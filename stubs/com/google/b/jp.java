package com.google.b;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Stand-in for an internal equality helper of the ads library (not served): compares two objects
 * field by field, leaving out the named fields.
 */
public final class jp {
  private jp() {}

  public static boolean a(Object a, Object b, String[] excluded) {
    return EqualsBuilder.reflectionEquals(a, b, excluded);
  }
}
