package com.google.ads.a.a;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.a.a.a.a.ContentProgressProvider;
import com.google.ads.a.a.a.a.VideoProgressUpdate;
import com.google.ads.a.a.a.ImaSdkFactory;
import com.google.ads.a.a.a.ImaSdkSettings;
import com.google.ads.a.a.a.b_2;
import com.google.ads.a.a.a.h;
import com.google.ads.a.a.a.j;
import com.google.ads.a.a.a.k;
import com.google.ads.a.a.a.l;
import com.google.ads.a.a.b.a.c_2;
import com.google.ads.a.a.b.a.e;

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

    h loader = factory.createAdsLoader(context, settings);
    b_2 container = factory.createAdDisplayContainer();
    container.a(new FrameLayout(context));
    k rendering = factory.createAdsRenderingSettings();
    rendering.a(true);
    l request = factory.createAdsRequest();
    request.a("http://localhost/ads/tag");
    request.a(container);
    request.a(new ContentProgressProvider() {
      @Override
      public VideoProgressUpdate getContentProgress() {
        return new VideoProgressUpdate(2500, 60000);
      }
    });

    final List<com.google.ads.a.a.a.c_2> errors = new ArrayList<>();
    loader.a(new com.google.ads.a.a.a.d_2.a_2() {
      @Override
      public void onAdError(com.google.ads.a.a.a.d_2 source) {
        errors.add(source.a());
        System.out.println("ad error for " + request.a());
      }
    });
    loader.a(new h.a_2() {
      @Override
      public void onAdsManagerLoaded(j event) {
        System.out.println("ads loaded: " + event.a());
      }
    });
    loader.a(request);
    assertEquals(1, errors.size());

    System.out.println(request.e().getContentProgress());

    com.google.ads.a.a.b.a.d_2 ad = new com.google.ads.a.a.b.a.d_2();
    com.google.ads.a.a.b.a.d_2 other = new com.google.ads.a.a.b.a.d_2();
    System.out.println("same ad: " + ad.equals(other));
    ((e) other.b()).b = 2;
    System.out.println("same ad after pod change: " + ad.equals(other) + ", pod " + other.b());
    System.out.println(ad);

    View view = new View(context);
    view.layout(0, 0, 300, 100);
    c_2.a_2 bounds = c_2.a_2.a(view);
    c_2 value = c_2.a().a("creative").a(30L).a(bounds).a();
    System.out.println("value " + value.b() + " " + value.f() + " bounds " + bounds.a() + ","
        + bounds.b() + " " + bounds.c() + "x" + bounds.d());
  }
}
