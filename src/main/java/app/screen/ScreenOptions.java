/*
 * Holds the player count as a plain int, with no range check.
 */
package app.screen;

/**
 * Options of a screen: how many players it offers.
 */
public final class ScreenOptions {

  public final int players;

  public ScreenOptions(int players) {
    this.players = players;
  }
}
