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
import com.google.ads.a.a.b.a.c_2;
import com.google.ads.a.a.b.a.d_2;
import com.google.ads.a.a.b.a.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsLibraryTest {

  @Test
  public void boundsFromViewAreWidthThenHeight() {
    View view = new View(RuntimeEnvironment.getApplication());
    view.layout(0, 0, 300, 100);
    c_2.a_2 bounds = c_2.a_2.a(view);
    assertEquals(300, bounds.c());
    assertEquals(100, bounds.d());
  }

  @Test
  public void builderFillsEachValue() {
    c_2.a_2 first = c_2.a_2.a(1, 2, 3, 4);
    c_2.a_2 second = c_2.a_2.a(5, 6, 7, 8);
    c_2 value = c_2.a().a("b").b("c").c("d").d("e").a(9L).a(1.5).a(true).b(false)
        .a(first).b(second).a();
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
    assertEquals(2.5f, progress.getCurrentTime(), 0);
    assertEquals(60f, progress.getDuration(), 0);
    assertEquals(new VideoProgressUpdate(2500, 60000), progress);
    assertEquals(new VideoProgressUpdate(2500, 60000).hashCode(), progress.hashCode());
    assertNotEquals(new VideoProgressUpdate(2600, 60000), progress);
  }

  @Test
  public void adAndPodCompareByEveryField() {
    d_2 ad = new d_2();
    d_2 other = new d_2();
    assertEquals(ad, other);
    assertEquals(ad.hashCode(), other.hashCode());
    assertFalse(ad.equals(null));

    e pod = (e) other.getAdPodInfo();
    pod.e = 2;
    assertNotEquals(new e(), pod);
    assertNotEquals(new e().hashCode(), pod.hashCode());
    assertNotEquals(ad, other);
    assertNotEquals(ad.hashCode(), other.hashCode());

    other = new d_2();
    other.a(true);
    assertNotEquals(ad, other);
  }

  @Test
  public void settingsPrintEveryValue() {
    ImaSdkSettings settings = ImaSdkFactory.getInstance().createImaSdkSettings();
    settings.setPlayerType("exo");
    settings.setPlayerVersion("2.19");
    assertEquals("ImaSdkSettings [ppid=null, numRedirects=4, playerType=exo, playerVersion=2.19,"
        + " onScreenDetection=true, language=en, restrictToCustom=false, autoPlayAdBreaks=true]",
        settings.toString());
  }
}
