package com.google.b;

import android.view.ViewGroup;

import com.google.ads.a.a.a.AdDisplayContainer;
import com.google.ads.a.a.a.a.VideoAdPlayer;

/**
 * Stand-in for the ads library's display container (an ad service, not served): keeps the
 * container and player that are set.
 */
public class AdDisplayContainerImpl implements AdDisplayContainer {
  private ViewGroup container;
  private VideoAdPlayer player;

  @Override
  public VideoAdPlayer getPlayer() {
    return player;
  }

  @Override
  public void setPlayer(VideoAdPlayer videoPlayer) {
    player = videoPlayer;
  }

  @Override
  public void setAdContainer(ViewGroup container) {
    this.container = container;
  }

  @Override
  public ViewGroup getAdContainer() {
    return container;
  }
}
