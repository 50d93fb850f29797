package com.google.b;

import android.view.ViewGroup;

import com.google.ads.a.a.a.a.VideoAdPlayer;
import com.google.ads.a.a.a.AdDisplayContainer;

/**
 * Stand-in for the ads library's display container (an ad service, not served): keeps the
 * container and player that are set.
 */
public class fq implements AdDisplayContainer {
  private ViewGroup a;
  private VideoAdPlayer b;

  @Override
  public VideoAdPlayer getPlayer() {
    return b;
  }

  @Override
  public void setPlayer(VideoAdPlayer videoPlayer) {
    b = videoPlayer;
  }

  @Override
  public void setAdContainer(ViewGroup container) {
    a = container;
  }

  @Override
  public ViewGroup getAdContainer() {
    return a;
  }
}
