package com.google.ads.a.a.a;

/**
 * Adds nothing to n.
 */
public interface s extends n {
}
