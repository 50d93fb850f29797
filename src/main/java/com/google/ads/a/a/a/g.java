/*
 * Declares an empty interface g with no methods or constants.
 */
package com.google.ads.a.a.a;

public interface g {}
