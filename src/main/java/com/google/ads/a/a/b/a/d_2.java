package com.google.ads.a.a.b.a;

import com.google.ads.a.a.a.Ad;
import com.google.ads.a.a.a.AdPodInfo;
import com.google.ads.a.a.a.UiElement;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import java.util.Arrays;
import java.util.Set;

public class d_2 implements Ad {

  /**
   * Visibility flag written by a(boolean) and not read by any method shown here.
   */
  private boolean A = false;
  
  private String a; // adId
  private String b; // creativeId
  private String c; // creativeAdId
  private String d; // universalAdIdValue
  private String e; // universalAdIdRegistry
  private String n; // title
  private String o; // description
  private String p; // contentType
  private String[] g; // adWrapperIds
  private String[] h; // adWrapperSystems
  private String[] i; // adWrapperCreativeIds
  private String f; // adSystem
  private String q; // advertiserName
  private String r; // surveyUrl
  private String s; // dealId
  private boolean j; // linear
  private boolean k; // skippable
  private int t; // width
  private int u; // height
  private String v; // traffickingParameters
  private String w; // clickThroughUrl
  private double x; // duration
  private e y; // adPodInfo
  private Set<UiElement> z; // uiElements
  private boolean m; // disableUi

  /**
   * -1 is the default offset until a value is set.
   */
  private double l = -1; // skipTimeOffset

  public d_2() {
    // Starts with default pod info: 1 ad at position 1, so getAdPodInfo() is never null.
    y = new e();
  }

  public void a(boolean visible) {
    this.A = visible;
  }

  /** Returns whether the ad is skippable. */
  @Override
  public boolean isSkippable() {
    return k;
  }

  @Override
  public AdPodInfo getAdPodInfo() {
    return y;
  }

  public boolean c() {
    return j;
  }

  public boolean d() {
    return m;
  }

  public String e() {
    return w;
  }

  @Override
  public boolean equals(Object that) {
    // Field-based equality with no excluded fields; equals and hashCode must keep the same
    // exclusions.
    return EqualsBuilder.reflectionEquals(this, that, new String[0]);
  }

  @Override
  public int hashCode() {
    // Uses the same empty exclusion list as equals.
    return HashCodeBuilder.reflectionHashCode(this, new String[0]);
  }

  @Override
  public String toString() {
    return new StringBuilder()
        .append("Ad [adId=")
        .append(a)
        .append(", creativeId=")
        .append(b)
        .append(", creativeAdId=")
        .append(c)
        .append(", universalAdIdValue=")
        .append(d)
        .append(", universalAdIdRegistry=")
        .append(e)
        .append(", title=")
        .append(n)
        .append(", description=")
        .append(o)
        .append(", contentType=")
        .append(p)
        .append(", adWrapperIds=")
        .append(Arrays.toString(g))
        .append(", adWrapperSystems=")
        .append(Arrays.toString(h))
        .append(", adWrapperCreativeIds=")
        .append(Arrays.toString(i))
        .append(", adSystem=")
        .append(f)
        .append(", advertiserName=")
        .append(q)
        .append(", surveyUrl=")
        .append(r)
        .append(", dealId=")
        .append(s)
        .append(", linear=")
        .append(j)
        .append(", skippable=")
        .append(k)
        .append(", width=")
        .append(t)
        .append(", height=")
        .append(u)
        .append(", traffickingParameters=")
        .append(v)
        .append(", clickThroughUrl=")
        .append(w)
        .append(", duration=")
        .append(x)
        .append(", adPodInfo=")
        .append(y)
        .append(", uiElements=")
        .append(z)
        .append(", disableUi=")
        .append(m)
        .append(", skipTimeOffset=")
        .append(l)
        .append("]")
        .toString();
  }
}
