package sfen;

import java.util.List;

/*
 * Stand-in for the engine port's move generator (outside code, not served by any registry).
 */
public final class MoveGenerator {
  /**
   * The generation type for every legal move.
   */
  public static final int LEGAL = 6;

  private MoveGenerator() {
  }

  /**
   * The legal moves of the side to move, as move ints (see MoveEncoder).
   */
  public static List<Integer> generate(BitboardOps bitboards, PieceValueTables valueTables,
      SfenPosition.Zobrist zobrist, int type, SfenPosition position) {
    if (type != LEGAL) {
      throw new IllegalArgumentException("Only legal generation is served: " + type);
    }
    return position.legalMoves(bitboards);
  }
}
