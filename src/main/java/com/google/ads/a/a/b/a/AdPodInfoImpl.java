/*
 * Holds one ad's pod data in public mutable fields; the three getters return totalAds, adPosition
 * and podIndex, while equality, hashing and toString cover all six fields.
 */
package com.google.ads.a.a.b.a;

import com.google.ads.a.a.a.AdPodInfo;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/** Information about the ad pod of an ad. */
public class AdPodInfoImpl implements AdPodInfo {
  /**
   * The defaults describe a pod of one ad, with this ad first.
   */
  public int totalAds = 1;
  public int adPosition = 1;
  public boolean isBumper = false;
  /**
   * -1 is the default, as in AdImpl's skip offset.
   */
  public double maxDuration = -1;
  public int podIndex;
  public double timeOffset;

  @Override
  public int getTotalAds() {
    return totalAds;
  }

  @Override
  public int getAdPosition() {
    return adPosition;
  }

  @Override
  public int getPodIndex() {
    return podIndex;
  }

  /**
   * Reflection compares every field, including the three that have no getter; the empty array
   * excludes none of them.
   */
  @Override
  public boolean equals(Object that) {
    return EqualsBuilder.reflectionEquals(this, that, new String[0]);
  }

  /**
   * Uses the same fields as equals, so equal objects hash alike; changing any field after hashing
   * changes the hash.
   */
  @Override
  public int hashCode() {
    return HashCodeBuilder.reflectionHashCode(this, new String[0]);
  }

  @Override
  public String toString() {
    return new StringBuilder()
        .append("AdPodInfo [totalAds=")
        .append(totalAds)
        .append(", adPosition=")
        .append(adPosition)
        .append(", isBumper=")
        .append(isBumper)
        .append(", maxDuration=")
        .append(maxDuration)
        .append(", podIndex=")
        .append(podIndex)
        .append(", timeOffset=")
        .append(timeOffset)
        .append("]")
        .toString();
  }
}
