package com.google.ads.a.a.a;

/**
 * Adds nothing to BaseManager.
 */
public interface s extends BaseManager {
}
