/*
 * Fills the map inherited from PieceMapHolder with eight letter pairs. Each call to put stores one
 * upper-case letter for the FIRST piece and its lower-case form for the matching SECOND piece, so
 * a lookup of 'R' gives FIRST_ROOK and 'r' gives SECOND_ROOK.
 */
package app.provider;

import com.rensalix.serializable.shogi.ShogiPieceType;

import mapping.PieceMapHolder;

/**
 * Shogi letters: upper case for FIRST, lower case for SECOND; K king, G gold, S silver, R rook,
 * B bishop, N knight, L lance, P pawn. Any other letter is an empty cell.
 */
public final class CharPieceMap extends PieceMapHolder {
  public CharPieceMap() {
    put('K', ShogiPieceType.FIRST_KING, ShogiPieceType.SECOND_KING);
    put('G', ShogiPieceType.FIRST_GOLD, ShogiPieceType.SECOND_GOLD);
    put('S', ShogiPieceType.FIRST_SILVER, ShogiPieceType.SECOND_SILVER);
    put('R', ShogiPieceType.FIRST_ROOK, ShogiPieceType.SECOND_ROOK);
    put('B', ShogiPieceType.FIRST_BISHOP, ShogiPieceType.SECOND_BISHOP);
    put('N', ShogiPieceType.FIRST_KNIGHT, ShogiPieceType.SECOND_KNIGHT);
    put('L', ShogiPieceType.FIRST_LANCE, ShogiPieceType.SECOND_LANCE);
    put('P', ShogiPieceType.FIRST_PAWN, ShogiPieceType.SECOND_PAWN);
  }

  /**
   * Both sides come from one letter, so the case alone tells the owner. If two calls used the same
   * letter, the later call would overwrite both entries of the earlier one.
   */
  private void put(char letter, ShogiPieceType first, ShogiPieceType second) {
    map.put(letter, first);
    // Character.toLowerCase turns 'K' into 'k', so the second side's key is always the lower-case
    // form of the first side's key.
    map.put(Character.toLowerCase(letter), second);
  }
}
