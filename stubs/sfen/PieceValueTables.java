package sfen;

/*
 * Stand-in for the engine port's piece values (outside code, not served by any registry):
 * values[0] for the middle game and values[1] for the end game, by piece code (side << 6 | type).
 */
public final class PieceValueTables {
  public final int[][] values = new int[2][128];

  public PieceValueTables() {
    set(SfenSettings.PAWN, 90, 115);
    set(SfenSettings.LANCE, 315, 260);
    set(SfenSettings.KNIGHT, 405, 355);
    set(SfenSettings.SILVER, 495, 540);
    set(SfenSettings.GOLD, 540, 600);
    set(SfenSettings.BISHOP, 855, 990);
    set(SfenSettings.ROOK, 990, 1395);
    set(SfenSettings.HORSE, 945, 1395);
    set(SfenSettings.DRAGON, 1395, 1485);
  }

  private void set(int type, int middleGame, int endGame) {
    for (int side = 0; side < 2; side++) {
      values[0][(side << 6) + type] = middleGame;
      values[1][(side << 6) + type] = endGame;
    }
  }
}
