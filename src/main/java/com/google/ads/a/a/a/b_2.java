package com.google.ads.a.a.a;

import com.google.ads.a.a.a.a.VideoAdPlayer;

/**
 * A container host that also holds a video player.
 */
public interface b_2 extends m {

  /**
   * Returns the video player.
   */
  VideoAdPlayer a();

  /**
   * Replaces the player that a() returns.
   */
  void a(VideoAdPlayer videoPlayer);

}
