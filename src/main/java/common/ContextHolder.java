/*
 * Works out how many milliseconds a side may think over one move. In a timed game it turns the
 * side's remaining seconds into milliseconds, divides by 30 and never goes below 100. Otherwise it
 * uses the configured move time, or 2000 when none is set.
 */
package common;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

import java.time.Clock;
import java.time.Duration;

/**
 * The engine's time manager: how long a side may think over one move.
 */
public class ContextHolder {
  /**
   * A timed side spends this share of its remaining time on a move.
   */
  private static final int MOVES_TO_GO = 30;
  private static final long MIN_MOVE_MILLIS = 100L;
  private static final long DEFAULT_MOVE_MILLIS = 2000L;

  public final Clock clock;
  /**
   * The time of a move in a game without a time limit; null for the default.
   */
  public final Duration moveTime;

  public ContextHolder(Clock clock, Duration moveTime) {
    this.clock = clock;
    this.moveTime = moveTime;
  }

  /**
   * Milliseconds for the side's next move: a share of its remaining time when the game is timed,
   * else the move time.
   */
  public long timeLimit(GameSide side, TimeProfile profile) {
    if (profile != null && profile.hasTimeLimit()) {
      // For example, 60 seconds left gives 60000 / 30 = 2000 ms, while 2 seconds left gives 66 ms,
      // which is raised to 100.
      return Math.max(MIN_MOVE_MILLIS, profile.getRemainingSeconds(side) * 1000L / MOVES_TO_GO);
    }
    return moveTime != null ? moveTime.toMillis() : DEFAULT_MOVE_MILLIS;
  }
}
