package sfen;

/*
 * Stand-in for the engine port's move codec (outside code, not served by any registry).
 *
 * A move is an int: bits 0-6 the target square, bits 7-13 the source square (square = rank * 12 +
 * file), bits 14-17 the move type (0 a board move, 4 a drop = 65536, 5 a promotion = 81920), and
 * for a drop bits 18-23 the dropped piece type and bits 24-29 the type taken from the hand.
 */
public final class MoveEncoder {
  public static final int DROP = 4 << 14;
  public static final int PROMOTION = 5 << 14;
  public static final int TYPE_MASK = 0xf << 14;

  private MoveEncoder() {
  }

  public static int encodeDrop(int toSquare, int handType, int droppedType) {
    return (handType << 24) + (droppedType << 18) + DROP + toSquare;
  }

  public static int encodeBoardMove(int typeFlag, int fromSquare, int toSquare) {
    return typeFlag + (fromSquare << 7) + toSquare;
  }

  public static int fromSquare(int move) {
    return (move >> 7) & 0x7f;
  }

  public static int toSquare(int move) {
    return move & 0x7f;
  }

  public static int type(int move) {
    return move & TYPE_MASK;
  }

  public static int droppedType(int move) {
    return (move >> 18) & 0x3f;
  }
}
