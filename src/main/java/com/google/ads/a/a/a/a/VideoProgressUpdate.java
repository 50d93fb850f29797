package com.google.ads.a.a.a.a;

import java.util.Arrays;

/**
 * Progress information on the currently playing video.
 */
public final class VideoProgressUpdate {

  /**
   * Sentinel for unknown progress: built from -1 ms, so both values read as -0.001 seconds.
   */
  public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1, -1);

  /**
   * Both values are stored in seconds, not the milliseconds the constructor takes.
   */
  private float currentTime;
  private float duration;

  /**
   * Constructs a new progress update.
   *
   * @param currentTime The current video position in milliseconds
   * @param duration The length of the media in milliseconds
   */
  public VideoProgressUpdate(long currentTime, long duration) {
    // Milliseconds become seconds; for example, 2500 ms gives 2.5 s, with float precision loss on
    // very long values.
    this.currentTime = currentTime / 1000.0f;
    // This is the same conversion; -1 ms for an unknown duration becomes -0.001 s.
    this.duration = duration / 1000.0f;
  }

  /**
   * Returns the current playhead time of the video in seconds
   */
  public float getCurrentTime() {
    return currentTime;
  }

  /**
   * Returns the duration of the video in seconds
   */
  public float getDuration() {
    return duration;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null) return false;
    // This compares exact classes; because the class is final, it matches an instanceof check once
    // null is ruled out above.
    if (getClass() != object.getClass()) return false;
    VideoProgressUpdate other = (VideoProgressUpdate) object;
    // Compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, matching Float.equals.
    if (Float.floatToIntBits(currentTime) != Float.floatToIntBits(other.currentTime)) return false;
    if (Float.floatToIntBits(duration) != Float.floatToIntBits(other.duration)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the boxed seconds, consistent with the bitwise equality above.
    return Arrays.hashCode(new Object[] { currentTime, duration });
  }

  @Override
  public String toString() {
    // 75 is only the initial capacity; the builder grows if the text is longer.
    return new StringBuilder(75).append("VideoProgressUpdate [currentTime=").append(currentTime)
        .append(", duration=").append(duration).append("]").toString();
  }
}
