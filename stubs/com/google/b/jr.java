package com.google.b;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Stand-in for an internal hashing helper of the ads library (not served): hashes an object's
 * fields, leaving out the named ones.
 */
public final class jr {
  private jr() {}

  public static int a(Object o, String[] excluded) {
    return HashCodeBuilder.reflectionHashCode(o, excluded);
  }
}
