/*
 * Robolectric unit tests of the ads library's value types: bounds taken from a laid-out view, the
 * c_2 builder chain, VideoProgressUpdate's millisecond-to-second conversion and value equality,
 * AdImpl and AdPodInfoImpl equality over their fields, and the text of ImaSdkSettings.
 */
package com.google.ads.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.ads.a.a.a.ImaSdkFactory;
import com.google.ads.a.a.a.ImaSdkSettings;
import com.google.ads.a.a.a.a.VideoProgressUpdate;
import com.google.ads.a.a.b.a.AdImpl;
import com.google.ads.a.a.b.a.AdPodInfoImpl;
import com.google.ads.a.a.b.a.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsLibraryTest {

  @Test
  public void boundsFromViewAreWidthThenHeight() {
    View view = new View(RuntimeEnvironment.getApplication());
    // layout(left, top, right, bottom) with 0,0,300,100 makes the view 300 wide and 100 high, so
    // the check catches swapped width and height.
    view.layout(0, 0, 300, 100);
    c_2.Bounds bounds = c_2.Bounds.create(view);
    assertEquals(300, bounds.getWidth());
    assertEquals(100, bounds.getHeight());
  }

  @Test
  public void builderFillsEachValue() {
    c_2.Bounds first = c_2.Bounds.create(1, 2, 3, 4);
    c_2.Bounds second = c_2.Bounds.create(5, 6, 7, 8);
    // Every argument differs, so a getter returning another field's value would fail; assertSame
    // also requires the very Bounds objects passed in.
    c_2 value = c_2.builder().a("b").b("c").c("d").d("e").a(9L).a(1.5).a(true).b(false)
        .a(first).b(second).build();
    assertEquals("b|c|d|e", value.b() + "|" + value.c() + "|" + value.d() + "|" + value.e());
    assertEquals(9L, value.f());
    assertEquals(1.5, value.g(), 0);
    assertTrue(value.h());
    assertFalse(value.i());
    assertSame(first, value.j());
    assertSame(second, value.k());
  }

  @Test
  public void progressIsInSecondsAndComparesByValue() {
    VideoProgressUpdate progress = new VideoProgressUpdate(2500, 60000);
    // 2500 ms and 60000 ms come back as 2.5 s and 60 s.
    assertEquals(2.5f, progress.getCurrentTime(), 0);
    assertEquals(60f, progress.getDuration(), 0);
    assertEquals(new VideoProgressUpdate(2500, 60000), progress);
    assertEquals(new VideoProgressUpdate(2500, 60000).hashCode(), progress.hashCode());
    assertNotEquals(new VideoProgressUpdate(2600, 60000), progress);
  }

  @Test
  public void adAndPodCompareByEveryField() {
    AdImpl ad = new AdImpl();
    AdImpl other = new AdImpl();
    assertEquals(ad, other);
    assertEquals(ad.hashCode(), other.hashCode());
    assertFalse(ad.equals(null));

    AdPodInfoImpl pod = (AdPodInfoImpl) other.getAdPodInfo();
    // The pod object is the one other holds, so setting podIndex changes other too; ad and other
    // then differ, along with their hash codes.
    pod.podIndex = 2;
    assertNotEquals(new AdPodInfoImpl(), pod);
    assertNotEquals(new AdPodInfoImpl().hashCode(), pod.hashCode());
    assertNotEquals(ad, other);
    assertNotEquals(ad.hashCode(), other.hashCode());

    // A fresh AdImpl is taken so that visibility is the only field that differs.
    other = new AdImpl();
    other.setVisible(true);
    assertNotEquals(ad, other);
  }

  @Test
  public void settingsPrintEveryValue() {
    ImaSdkSettings settings = ImaSdkFactory.getInstance().createImaSdkSettings();
    settings.setPlayerType("exo");
    settings.setPlayerVersion("2.19");
    // Fields never set print their defaults, such as numRedirects=4 and language=en, in this fixed
    // order.
    assertEquals("ImaSdkSettings [ppid=null, numRedirects=4, playerType=exo, playerVersion=2.19,"
        + " onScreenDetection=true, language=en, restrictToCustom=false, autoPlayAdBreaks=true]",
        settings.toString());
  }
}
