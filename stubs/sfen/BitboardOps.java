package sfen;

/*
 * Stand-in for the engine port's square-set tables (outside code, not served by any registry).
 */
public final class BitboardOps {
  public final Bitboard[] squareBitboards = new Bitboard[120];

  public BitboardOps() {
    for (int square = 0; square < 120; square++) {
      squareBitboards[square] = new Bitboard(0L);
      squareBitboards[square].set(square);
    }
  }

  public static Bitboard rankBitboard(int rank) {
    Bitboard rankSquares = new Bitboard(0L);
    for (int file = 0; file < 12; file++) {
      rankSquares.set(rank * 12 + file);
    }
    return rankSquares;
  }

  public static boolean moreThanOne(Bitboard squares) {
    return squares.count() > 1;
  }

  /**
   * The lowest square of a non-empty set.
   */
  public static int lsb(Bitboard squares) {
    return squares.low != 0 ? Long.numberOfTrailingZeros(squares.low)
        : 64 + Long.numberOfTrailingZeros(squares.high);
  }

  /**
   * Takes the lowest square out of the set and returns it.
   */
  public static int popLsb(Bitboard squares) {
    int square = lsb(squares);
    squares.clear(square);
    return square;
  }

  /**
   * The square a pawn of a side attacks from a square: the one straight ahead.
   */
  public Bitboard pawnAttacks(int side, int square) {
    int target = square + (side == 0 ? 12 : -12);
    return target >= 0 && target < 120 ? new Bitboard(squareBitboards[target]) : new Bitboard(0L);
  }
}
