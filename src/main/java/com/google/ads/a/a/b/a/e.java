package com.google.ads.a.a.b.a;

import com.google.ads.a.a.a.AdPodInfo;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/** Information about the ad pod of an ad. */
public class e implements AdPodInfo {
  /**
   * Defaults describe a single-ad pod: total 1, position 1.
   */
  public int a = 1; // totalAds
  public int b = 1; // adPosition
  public boolean c = false; // isBumper
  /**
   * -1 is the default, as in d_2's skip offset.
   */
  public double d = -1; // maxDuration
  public int e; // podIndex
  public double f; // timeOffset

  @Override
  public int getTotalAds() {
    return a;
  }

  @Override
  public int getAdPosition() {
    return b;
  }

  @Override
  public int getPodIndex() {
    return e;
  }

  @Override
  public boolean equals(Object that) {
    // Equality covers every field, so changing a field changes equality and the hash.
    return EqualsBuilder.reflectionEquals(this, that, new String[0]);
  }

  @Override
  public int hashCode() {
    return HashCodeBuilder.reflectionHashCode(this, new String[0]);
  }

  @Override
  public String toString() {
    return new StringBuilder()
        .append("AdPodInfo [totalAds=")
        .append(a)
        .append(", adPosition=")
        .append(b)
        .append(", isBumper=")
        .append(c)
        .append(", maxDuration=")
        .append(d)
        .append(", podIndex=")
        .append(e)
        .append(", timeOffset=")
        .append(f)
        .append("]")
        .toString();
  }
}
