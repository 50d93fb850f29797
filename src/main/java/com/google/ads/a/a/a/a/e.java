package com.google.ads.a.a.a.a;

import java.util.HashMap;
import java.util.List;

/**
 * A player for ads that also provides content progress.
 */
public interface e extends b_2 {

  /**
   * Listener for this player.
   */
  interface a_2 {
  }

  /**
   * Listeners are added with a(a_2) and removed with b(a_2).
   */
  void a(a_2 listener);

  void a(String adTagUrl, List<HashMap<String, String>> cookieHeaders);

  void a();
  
  void b();

  void b(a_2 listener);


}
