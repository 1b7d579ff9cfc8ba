package com.rensalix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app as a user does and prints its screen, then feeds the
 * steps of -Dtaps (separated by ';': "x,y", "key:BACK" or the text of a label or button) and
 * prints the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() {
    GameHost host = GameHost.launch().startGame(800, 480);
    System.out.print(host.screen());
    for (String step : System.getProperty("taps", "").split(";")) {
      if (step.trim().isEmpty())
        continue;
      host.step(step.trim());
      System.out.print("after " + step.trim() + ", " + host.screen());
    }
  }
}
