package com.google.ads.a.a.b.a;

import com.google.ads.a.a.a.UiElement;

/**
 * A UiElement constant known by its name.
 */
public class UiElementImpl implements UiElement {
  private final String name;

  public UiElementImpl(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
