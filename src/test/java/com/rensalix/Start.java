/*
 * Runs as one JUnit test under Robolectric, so its printout goes to the test run's standard
 * output, with the surface laid out at 800 by 480.
 */
package com.rensalix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app as a user does and prints its screen, then feeds the
 * steps of -Dtaps (separated by ';': "x,y", "key:BACK", "relaunch", or the text of a label,
 * button, select box entry or Android dialog's button) and prints the screen and what Android
 * shows over it after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() {
    GameHost host = GameHost.launch().show(800, 480);
    System.out.print(host.screen() + host.android());
    // Without the property the split gives one empty step, which is skipped, so only the first
    // screen prints.
    for (String step : System.getProperty("taps", "").split(";")) {
      if (step.trim().isEmpty())
        continue;
      host.step(step.trim());
      System.out.print("after " + step.trim() + ", " + host.screen() + host.android());
    }
  }
}
