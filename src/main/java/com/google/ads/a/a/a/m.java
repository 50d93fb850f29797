package com.google.ads.a.a.a;

import android.view.ViewGroup;

/**
 * An object that holds a container {@code ViewGroup}.
 */
public interface m {

  /**
   * Sets the container ViewGroup.
   *
   * @param container
   */
  void a(ViewGroup container);

  /**
   * Returns the container ViewGroup set for this object.
   *
   * @return ViewGroup
   */
  ViewGroup b();

}
