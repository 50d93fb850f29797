package com.google.ads.a.a.a;

/**
 * An ad error, as d_2.a() returns it.
 */
public class c_2 {
}
