package sfen;

/*
 * Stand-in for the engine port's square set (outside code, not served by any registry): a set of
 * the 120 squares kept in two longs.
 */
public final class Bitboard {
  long low;
  long high;

  public Bitboard(long low) {
    this.low = low;
  }

  public Bitboard(Bitboard other) {
    this.low = other.low;
    this.high = other.high;
  }

  Bitboard(long low, long high) {
    this.low = low;
    this.high = high;
  }

  public boolean any() {
    return low != 0 || high != 0;
  }

  public Bitboard and(Bitboard other) {
    return new Bitboard(low & other.low, high & other.high);
  }

  void set(int square) {
    if (square < 64) {
      low |= 1L << square;
    } else {
      high |= 1L << (square - 64);
    }
  }

  void clear(int square) {
    if (square < 64) {
      low &= ~(1L << square);
    } else {
      high &= ~(1L << (square - 64));
    }
  }

  public int count() {
    return Long.bitCount(low) + Long.bitCount(high);
  }
}
