/*
 * Holds the metadata of one ad, from ids and texts to size, duration, skip offset and pod info. It
 * implements Ad by reporting whether the ad is skippable and returning its pod info. equals and
 * hashCode compare every field by reflection, the visibility flag included. toString lists every
 * field except visibility.
 */
package com.google.ads.a.a.b.a;

import com.google.ads.a.a.a.Ad;
import com.google.ads.a.a.a.AdPodInfo;
import com.google.ads.a.a.a.UiElement;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import java.util.Arrays;
import java.util.Set;

public class AdImpl implements Ad {

  /**
   * Visibility flag written by setVisible(boolean) and not read by any method shown here.
   */
  private boolean visible = false;
  
  private String adId;
  private String creativeId;
  private String creativeAdId;
  private String universalAdIdValue;
  private String universalAdIdRegistry;
  private String title;
  private String description;
  private String contentType;
  /**
   * toString prints these three arrays with Arrays.toString, so their elements appear rather than
   * array identities.
   */
  private String[] adWrapperIds;
  private String[] adWrapperSystems;
  private String[] adWrapperCreativeIds;
  private String adSystem;
  private String advertiserName;
  private String surveyUrl;
  private String dealId;
  private boolean linear;
  private boolean skippable;
  private int width;
  private int height;
  private String traffickingParameters;
  private String clickThroughUrl;
  private double duration;
  /**
   * Kept as the concrete AdPodInfoImpl; getAdPodInfo returns it as an AdPodInfo.
   */
  private AdPodInfoImpl adPodInfo;
  private Set<UiElement> uiElements;
  private boolean disableUi;

  /**
   * Starts at -1 rather than the default 0.0; toString prints it as -1.0.
   */
  private double skipTimeOffset = -1;

  public AdImpl() {
    // Starts with default pod info: 1 ad at position 1, so getAdPodInfo() is never null.
    adPodInfo = new AdPodInfoImpl();
  }

  /**
   * Changes what equals and hashCode return, since both read this field.
   */
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /** Returns whether the ad is skippable. */
  @Override
  public boolean isSkippable() {
    return skippable;
  }

  @Override
  public AdPodInfo getAdPodInfo() {
    return adPodInfo;
  }

  public boolean isLinear() {
    return linear;
  }

  public boolean isUiDisabled() {
    return disableUi;
  }

  public String getClickThroughUrl() {
    return clickThroughUrl;
  }

  @Override
  public boolean equals(Object that) {
    // Compares every non-static, non-transient field of both objects by reflection, private ones
    // included. Arrays are compared element by element, and the empty array excludes no field. A
    // null or unrelated object gives false.
    return EqualsBuilder.reflectionEquals(this, that, new String[0]);
  }

  @Override
  public int hashCode() {
    // Built from the same fields as equals, so equal ads hash alike. Changing any field, even
    // visible, changes the hash, so an ad must not change while it sits in a hash-based set or
    // map.
    return HashCodeBuilder.reflectionHashCode(this, new String[0]);
  }

  @Override
  public String toString() {
    // Lists the fields in declaration order, leaving out visible. adPodInfo and uiElements print
    // through their own toString.
    return new StringBuilder()
        .append("Ad [adId=")
        .append(adId)
        .append(", creativeId=")
        .append(creativeId)
        .append(", creativeAdId=")
        .append(creativeAdId)
        .append(", universalAdIdValue=")
        .append(universalAdIdValue)
        .append(", universalAdIdRegistry=")
        .append(universalAdIdRegistry)
        .append(", title=")
        .append(title)
        .append(", description=")
        .append(description)
        .append(", contentType=")
        .append(contentType)
        .append(", adWrapperIds=")
        .append(Arrays.toString(adWrapperIds))
        .append(", adWrapperSystems=")
        .append(Arrays.toString(adWrapperSystems))
        .append(", adWrapperCreativeIds=")
        .append(Arrays.toString(adWrapperCreativeIds))
        .append(", adSystem=")
        .append(adSystem)
        .append(", advertiserName=")
        .append(advertiserName)
        .append(", surveyUrl=")
        .append(surveyUrl)
        .append(", dealId=")
        .append(dealId)
        .append(", linear=")
        .append(linear)
        .append(", skippable=")
        .append(skippable)
        .append(", width=")
        .append(width)
        .append(", height=")
        .append(height)
        .append(", traffickingParameters=")
        .append(traffickingParameters)
        .append(", clickThroughUrl=")
        .append(clickThroughUrl)
        .append(", duration=")
        .append(duration)
        .append(", adPodInfo=")
        .append(adPodInfo)
        .append(", uiElements=")
        .append(uiElements)
        .append(", disableUi=")
        .append(disableUi)
        .append(", skipTimeOffset=")
        .append(skipTimeOffset)
        .append("]")
        .toString();
  }
}
