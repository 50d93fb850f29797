package com.google.ads.a.a.b.a;

import com.google.ads.a.a.a.UiElement;

/**
 * A UiElement constant known by its name.
 */
public class o implements UiElement {
  private final String a;

  public o(String name) {
    this.a = name;
  }

  @Override
  public String toString() {
    return a;
  }
}
