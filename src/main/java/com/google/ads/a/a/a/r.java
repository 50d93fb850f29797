package com.google.ads.a.a.a;

public interface r extends BaseDisplayContainer {
  com.google.ads.a.a.a.a.e getPlayer();

}
