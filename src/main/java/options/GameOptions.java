/*
 * Immutable bundle of two flags and three integers, set at construction and read by callers.
 */
package options;

/**
 * The game options: what is shown and the time limits.
 */
public final class GameOptions {

  public final boolean enabled;
  public final int first;
  public final int second;
  public final int third;
  public final boolean extra;

  public GameOptions(boolean enabled, int first, int second, int third, boolean extra) {
    this.enabled = enabled;
    this.first = first;
    this.second = second;
    this.third = third;
    this.extra = extra;
  }
}
