/*
 * Fixed status values built only by the private constructor: two public constants plus two
 * per-side wins handed out by checkedBy. Because only these four instances exist, they can be
 * compared by identity.
 */
package app.result;

import com.rensalix.serializable.side.GameSide;

/**
 * How a game stands: status 1 (NONE) goes on; 2 (CHECKMATE) is over with no winner named, which a
 * search scores 0; 3 and 4 are won by FIRST and SECOND.
 */
public final class CheckStatus {
  public static final CheckStatus NONE = new CheckStatus(1, null);
  public static final CheckStatus CHECKMATE = new CheckStatus(2, null);
  private static final CheckStatus FIRST_WON = new CheckStatus(3, GameSide.FIRST);
  private static final CheckStatus SECOND_WON = new CheckStatus(4, GameSide.SECOND);

  public final int status;
  public final GameSide winner;

  private CheckStatus(int status, GameSide winner) {
    this.status = status;
    this.winner = winner;
  }

  /**
   * The game won by a side.
   */
  public static CheckStatus checkedBy(GameSide side) {
    // Any side other than FIRST, including null, maps to SECOND_WON.
    return side == GameSide.FIRST ? FIRST_WON : SECOND_WON;
  }

  public boolean isFinished() {
    // CHECKMATE also counts as finished, because every status except 1 ends the game.
    return status != 1;
  }

  @Override
  public String toString() {
    // A win prints the winner's string form followed by " won"; for FIRST_WON this is FIRST's
    // string form plus " won".
    return status == 1 ? "NONE" : status == 2 ? "CHECKMATE" : winner + " won";
  }
}
