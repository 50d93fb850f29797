package com.google.ads.a.a.a;

/**
 * A container host that also holds a video player.
 */
public interface b_2 extends m {

  /**
   * Returns the video player.
   */
  com.google.ads.a.a.a.a.c_2 a();

  /**
   * Replaces the player that a() returns.
   */
  void a(com.google.ads.a.a.a.a.c_2 videoPlayer);

}
