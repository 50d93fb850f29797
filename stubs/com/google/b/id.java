package com.google.b;

import java.util.Arrays;

/**
 * Stand-in for an internal hashing helper of the ads library (not served).
 */
public final class id {
  private id() {}

  public static int a(Object[] values) {
    return Arrays.hashCode(values);
  }
}
