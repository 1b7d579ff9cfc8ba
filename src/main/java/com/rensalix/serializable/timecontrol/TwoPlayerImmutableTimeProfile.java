/*
 * Frozen time profile built only by createMin, which merges two profiles side by side.
 */
package com.rensalix.serializable.timecontrol;

import com.rensalix.serializable.side.GameSide;

/**
 * A fixed time profile.
 */
public final class TwoPlayerImmutableTimeProfile implements TimeProfile {
  private final boolean timeLimit;
  private final int firstSeconds;
  private final int secondSeconds;

  private TwoPlayerImmutableTimeProfile(boolean timeLimit, int firstSeconds, int secondSeconds) {
    this.timeLimit = timeLimit;
    this.firstSeconds = firstSeconds;
    this.secondSeconds = secondSeconds;
  }

  /**
   * Each side gets the lower of its two times; a profile without a limit gives way to one with.
   */
  public static TwoPlayerImmutableTimeProfile createMin(TimeProfile a, TimeProfile b) {
    // When at most one profile has a limit, that one is copied; when neither does, b is copied and
    // the result has no limit either.
    if (!a.hasTimeLimit() || !b.hasTimeLimit()) {
      TimeProfile limited = a.hasTimeLimit() ? a : b;
      return new TwoPlayerImmutableTimeProfile(limited.hasTimeLimit(),
          limited.getRemainingSeconds(GameSide.FIRST), limited.getRemainingSeconds(GameSide.SECOND));
    }
    // Example: a gives 300 and 300 seconds and b gives 600 and 120, so the result is 300 for FIRST
    // and 120 for SECOND.
    return new TwoPlayerImmutableTimeProfile(true,
        Math.min(a.getRemainingSeconds(GameSide.FIRST), b.getRemainingSeconds(GameSide.FIRST)),
        Math.min(a.getRemainingSeconds(GameSide.SECOND), b.getRemainingSeconds(GameSide.SECOND)));
  }

  @Override
  public boolean hasTimeLimit() {
    return timeLimit;
  }

  @Override
  public int getRemainingSeconds(GameSide side) {
    // Any side other than FIRST reads the second side's time.
    return side == GameSide.FIRST ? firstSeconds : secondSeconds;
  }
}
