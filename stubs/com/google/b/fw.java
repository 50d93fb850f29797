package com.google.b;

import android.content.Context;
import android.net.Uri;

import com.google.ads.a.a.a.c_2;
import com.google.ads.a.a.a.d_2;
import com.google.ads.a.a.a.h;
import com.google.ads.a.a.a.l;
import com.google.ads.a.a.a.ImaSdkSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads library's loader (no ad server exists): keeps its listeners and answers
 * every request with an ad error.
 */
public class fw implements h {
  private final Context a;
  private final Uri b;
  private final ImaSdkSettings c;
  private final List<d_2.a_2> d = new ArrayList<>();
  private final List<h.a_2> e = new ArrayList<>();

  public fw(Context context, Uri baseUri, ImaSdkSettings settings) {
    a = context;
    b = baseUri;
    c = settings;
  }

  @Override
  public void a() {
    // No ad is ever loaded, so there is nothing to complete.
  }

  @Override
  public void a(d_2.a_2 errorListener) {
    d.add(errorListener);
  }

  @Override
  public void a(h.a_2 adsLoadedListener) {
    e.add(adsLoadedListener);
  }

  @Override
  public void a(l adsRequest) {
    final c_2 error = new c_2();
    d_2 source = new d_2() {
      @Override
      public c_2 a() {
        return error;
      }
    };
    for (d_2.a_2 listener : d) {
      listener.onAdError(source);
    }
  }
}
