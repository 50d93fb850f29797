package com.google.ads.a.a.a;

/**
 * Ad events; n registers an a_2 listener for them.
 */
public interface e {

  interface a_2 {
  }
}
