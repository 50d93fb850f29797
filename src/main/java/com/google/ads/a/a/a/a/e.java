package com.google.ads.a.a.a.a;

import java.util.HashMap;
import java.util.List;

/**
 * A player for ads that also provides content progress.
 */
public interface e extends ContentProgressProvider {

  /**
   * Listener for this player.
   */
  interface Listener {
  }

  void addListener(Listener listener);

  void a(String adTagUrl, List<HashMap<String, String>> cookieHeaders);

  void a();
  
  void b();

  void removeListener(Listener listener);


}
