package com.google.ads.a.a.a;

import android.view.ViewGroup;

/**
 * An object that holds a container {@code ViewGroup}.
 */
public interface BaseDisplayContainer {

  /**
   * Sets the container ViewGroup.
   *
   * @param container
   */
  void setAdContainer(ViewGroup container);

  /**
   * Returns the container ViewGroup set for this object.
   *
   * @return ViewGroup
   */
  ViewGroup getAdContainer();

}
