/*
 * Time profile whose seconds change: create sets both sides with a limit, createNoTimeLimit sets
 * no limit and zeros, and MatchState.tick counts the mover down through setRemainingSeconds.
 */
package com.rensalix.serializable.timecontrol;

import com.rensalix.serializable.side.GameSide;

/**
 * A clock's time profile: the seconds left for each side, counted down by the clock.
 */
public final class TwoPlayerMutableTimeProfile implements TimeProfile {
  private final boolean timeLimit;
  private int firstSeconds;
  private int secondSeconds;

  private TwoPlayerMutableTimeProfile(boolean timeLimit, int firstSeconds, int secondSeconds) {
    this.timeLimit = timeLimit;
    this.firstSeconds = firstSeconds;
    this.secondSeconds = secondSeconds;
  }

  public static TwoPlayerMutableTimeProfile create(int firstSeconds, int secondSeconds) {
    return new TwoPlayerMutableTimeProfile(true, firstSeconds, secondSeconds);
  }

  public static TwoPlayerMutableTimeProfile createNoTimeLimit() {
    // The zeros never cause a timeout, because MatchState.tick checks hasTimeLimit before it reads
    // the seconds.
    return new TwoPlayerMutableTimeProfile(false, 0, 0);
  }

  @Override
  public boolean hasTimeLimit() {
    return timeLimit;
  }

  @Override
  public int getRemainingSeconds(GameSide side) {
    return side == GameSide.FIRST ? firstSeconds : secondSeconds;
  }

  public void setRemainingSeconds(GameSide side, int seconds) {
    // Stores whatever value it is given, with no floor at zero.
    if (side == GameSide.FIRST) {
      firstSeconds = seconds;
    } else {
      secondSeconds = seconds;
    }
  }
}
