package com.google.ads.a.a.a;

import com.google.ads.a.a.a.a.VideoAdPlayer;

/**
 * A container host that also holds a video player.
 */
public interface AdDisplayContainer extends BaseDisplayContainer {

  /**
   * Returns the video player.
   */
  VideoAdPlayer getPlayer();

  /**
   * Replaces the player that getPlayer() returns.
   */
  void setPlayer(VideoAdPlayer videoPlayer);

}
