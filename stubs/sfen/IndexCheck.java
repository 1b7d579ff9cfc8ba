package sfen;

/*
 * Stand-in for the engine port's square check (outside code, not served by any registry).
 */
public final class IndexCheck {
  public static final int SQUARE_COUNT = 120;

  private IndexCheck() {
  }

  /**
   * Whether a square index lies on the port's 12 by 10 square grid.
   */
  public static boolean isValid(int square) {
    return square >= 0 && square < SQUARE_COUNT;
  }
}
