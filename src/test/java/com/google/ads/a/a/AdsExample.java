/*
 * A caller's use of the ads library, run as a Robolectric test. It builds settings, a loader, a
 * display container on a FrameLayout, rendering settings and a request with a fixed content
 * progress. It then registers error and loaded listeners and requests ads. Only the error count is
 * asserted; the rest prints the settings, the progress, the AdImpl comparisons and a value built
 * from a laid-out view's bounds.
 */
package com.google.ads.a.a;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.a.a.a.AdDisplayContainer;
import com.google.ads.a.a.a.AdError;
import com.google.ads.a.a.a.AdErrorEvent;
import com.google.ads.a.a.a.AdsLoader;
import com.google.ads.a.a.a.AdsManagerLoadedEvent;
import com.google.ads.a.a.a.AdsRenderingSettings;
import com.google.ads.a.a.a.AdsRequest;
import com.google.ads.a.a.a.ImaSdkFactory;
import com.google.ads.a.a.a.ImaSdkSettings;
import com.google.ads.a.a.a.a.ContentProgressProvider;
import com.google.ads.a.a.a.a.VideoProgressUpdate;
import com.google.ads.a.a.b.a.AdImpl;
import com.google.ads.a.a.b.a.AdPodInfoImpl;
import com.google.ads.a.a.b.a.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads library's example, a caller's part: mvn test -Dtest=AdsExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {

  @Test
  public void run() {
    Context context = RuntimeEnvironment.getApplication();
    ImaSdkFactory factory = ImaSdkFactory.getInstance();
    ImaSdkSettings settings = factory.createImaSdkSettings();
    settings.setPlayerType("example-player");
    settings.setPlayerVersion("1.0");
    System.out.println(settings);

    AdsLoader loader = factory.createAdsLoader(context, settings);
    AdDisplayContainer container = factory.createAdDisplayContainer();
    container.setAdContainer(new FrameLayout(context));
    AdsRenderingSettings rendering = factory.createAdsRenderingSettings();
    rendering.a(true);
    AdsRequest request = factory.createAdsRequest();
    request.setAdTagUrl("http://localhost/ads/tag");
    request.setAdDisplayContainer(container);
    // The provider answers a fixed 2500 and 60000, which VideoProgressUpdate reports as 2.5 and 60
    // seconds.
    request.setContentProgressProvider(new ContentProgressProvider() {
      @Override
      public VideoProgressUpdate getContentProgress() {
        return new VideoProgressUpdate(2500, 60000);
      }
    });

    final List<AdError> errors = new ArrayList<>();
    // Errors go into the final list the listener captures. The listener also reads the request's
    // tag URL, so request must stay effectively final.
    loader.addAdErrorListener(new AdErrorEvent.AdErrorListener() {
      @Override
      public void onAdError(AdErrorEvent source) {
        errors.add(source.getError());
        System.out.println("ad error for " + request.getAdTagUrl());
      }
    });
    loader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {
      @Override
      public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        System.out.println("ads loaded: " + event.getAdsManager());
      }
    });
    loader.requestAds(request);
    // Checked straight after requestAds with no wait, so exactly one error must have reached the
    // listener before requestAds returned.
    assertEquals(1, errors.size());

    System.out.println(request.getContentProgressProvider().getContentProgress());

    AdImpl ad = new AdImpl();
    AdImpl other = new AdImpl();
    // Two new AdImpl objects compare equal, as AdsLibraryTest asserts; the pod info held by other
    // is changed next.
    System.out.println("same ad: " + ad.equals(other));
    ((AdPodInfoImpl) other.getAdPodInfo()).adPosition = 2;
    System.out.println("same ad after pod change: " + ad.equals(other) + ", pod "
        + other.getAdPodInfo());
    System.out.println(ad);

    View view = new View(context);
    // Laid out from 0,0 to 300,100, the view gives bounds of width 300 and height 100.
    view.layout(0, 0, 300, 100);
    c_2.Bounds bounds = c_2.Bounds.create(view);
    c_2 value = c_2.builder().a("creative").a(30L).a(bounds).build();
    System.out.println("value " + value.b() + " " + value.f() + " bounds " + bounds.getX() + ","
        + bounds.getY() + " " + bounds.getWidth() + "x" + bounds.getHeight());
  }
}
