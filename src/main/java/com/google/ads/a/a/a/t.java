/*
 * Declares a type exposing an r container, an Object and a String.
 */
package com.google.ads.a.a.a;

public interface t {

  r a();

  Object b();

  String c();

}
