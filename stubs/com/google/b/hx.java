package com.google.b;

/**
 * Stand-in for an internal annotation of the ads library (not served): names a type's concrete
 * class and a list of property names.
 */
public @interface hx {
  Class<?> a();

  String[] b() default {};
}
