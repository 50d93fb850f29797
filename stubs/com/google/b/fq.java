package com.google.b;

import android.view.ViewGroup;

import com.google.ads.a.a.a.a.VideoAdPlayer;
import com.google.ads.a.a.a.b_2;

/**
 * Stand-in for the ads library's display container (an ad service, not served): keeps the
 * container and player that are set.
 */
public class fq implements b_2 {
  private ViewGroup a;
  private VideoAdPlayer b;

  @Override
  public VideoAdPlayer a() {
    return b;
  }

  @Override
  public void a(VideoAdPlayer videoPlayer) {
    b = videoPlayer;
  }

  @Override
  public void a(ViewGroup container) {
    a = container;
  }

  @Override
  public ViewGroup b() {
    return a;
  }
}
