package com.google.ads.a.a.a;

public interface r extends m {
  com.google.ads.a.a.a.a.e a();

}
