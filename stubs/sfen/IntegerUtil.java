package sfen;

/*
 * Stand-in for the engine port's score helper (outside code, not served by any registry).
 */
public final class IntegerUtil {
  private static final int MATE = MoveFlags.VALUE_MATE;

  private IntegerUtil() {
  }

  /**
   * A mate score (plus or minus MATE) becomes the score of a mate the given number of plies from
   * the root; any other score is returned as it is.
   */
  public static int convertMateValue(int value, int ply) {
    if (value == MATE) {
      return MATE - ply;
    }
    if (value == -MATE) {
      return -MATE + ply;
    }
    return value;
  }
}
