package com.google.ads.a.a.a.a;

/**
 * A video player for ads, driven by load, play, pause and stop calls.
 */
public interface VideoAdPlayer extends AdProgressProvider {

  /**
   * Listens for playback state changes of the player.
   */
  interface VideoAdPlayerCallback {

    /**
     * Playback state callbacks; the player calls them on each registered listener.
     */
    void a();

    void b();

    void c();

    void d();

    void e();

  }

  /**
   * Registers a callback for playback changes.
   *
   * @param videoPlayerCallback
   */
  void addCallback(VideoAdPlayerCallback videoPlayerCallback);

  /**
   * This also inherits getAdProgress() from AdProgressProvider, which reports progress as a
   * VideoProgressUpdate.
   */
  void loadAd(String source);

  void pauseAd();

  void playAd();

  void removeCallback(VideoAdPlayerCallback videoPlayerCallback);

  /**
   * Deprecated; playAd is the other way to start playback.
   */
  @Deprecated
  void resumeAd();

  void stopAd();

}
