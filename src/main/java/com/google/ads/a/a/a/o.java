package com.google.ads.a.a.a;

import android.view.ViewGroup;

/**
 * Exposes a container plus two int values.
 */
public interface o {
  /**
   * Returns the container ViewGroup.
   *
   * @return ViewGroup The container
   */
  public ViewGroup getContainer();

  public int a();

  public int b();

  public interface a_2 {
    public void a();
  }

}
