package com.google.ads.a.a.a.a;

import java.util.Arrays;

/**
 * Progress information on the currently playing video.
 */
public final class d_2 {

  /**
   * Sentinel for unknown progress: built from -1 ms, so both values read as -0.001 seconds.
   */
  public static final d_2 a = new d_2(-1, -1);

  private float b;
  private float c;

  /**
   * Constructs a new progress update.
   *
   * @param currentTime The current video position in milliseconds
   * @param duration The length of the media in milliseconds
   */
  public d_2(long currentTime, long duration) {
    // Milliseconds become seconds; for example, 2500 ms gives 2.5 s, with float precision loss on
    // very long values.
    this.b = currentTime / 1000.0f;
    this.c = duration / 1000.0f;
  }

  /**
   * Returns the current playhead time of the video in seconds
   */
  public float a() {
    return b;
  }

  /**
   * Returns the duration of the video in seconds
   */
  public float b() {
    return c;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null) return false;
    if (getClass() != object.getClass()) return false;
    d_2 other = (d_2) object;
    // Compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, matching Float.equals.
    if (Float.floatToIntBits(b) != Float.floatToIntBits(other.b)) return false;
    if (Float.floatToIntBits(c) != Float.floatToIntBits(other.c)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the boxed seconds, consistent with the bitwise equality above.
    return Arrays.hashCode(new Object[] { b, c });
  }

  @Override
  public String toString() {
    return new StringBuilder(75).append("VideoProgressUpdate [currentTime=").append(b).append(", duration=").append(c)
        .append("]").toString();
  }
}
