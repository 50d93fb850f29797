package com.google.ads.a.a.a;

/**
 * An ad error, as AdErrorEvent.getError() returns it.
 */
public class AdError {
}
