/*
 * Holds the starting progress as a plain int, with no range check.
 */
package app.screen;

/**
 * The setup of a screen: the game progress it starts from.
 */
public final class ScreenSetup {

  public final int progress;

  public ScreenSetup(int progress) {
    this.progress = progress;
  }
}
