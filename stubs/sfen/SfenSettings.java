package sfen;

import java.util.Arrays;

/*
 * Stand-in for the engine port's variant settings (outside code, not served by any registry).
 * Only shogi is known. Piece codes are side << 6 | type; side 0 is the first player, whose pieces
 * are upper case and move toward higher ranks.
 */
public final class SfenSettings {
  public static final int BISHOP = 3;
  public static final int ROOK = 4;
  public static final int SILVER = 9;
  public static final int DRAGON = 11;
  public static final int PAWN = 19;
  public static final int LANCE = 20;
  public static final int KNIGHT = 21;
  public static final int GOLD = 22;
  public static final int HORSE = 23;
  public static final int KING = 63;

  /**
   * The start position in the port's own text: board, hands in brackets, side ('w' is side 0),
   * then the halfmove and move counters.
   */
  public final String sfenText;
  public final int maxRank = 8;
  public final int maxFile = 8;
  /**
   * The letter of each piece code; a blank where none.
   */
  public final String pieceToChar;
  public final String pieceToCharSynonyms;
  public final boolean castling = false;
  public final int castlingRookPiece = ROOK;
  public final int castlingKingPiece = KING;
  public final int castlingKingFile = 4;
  public final int countingRule = 0;
  public final boolean checkCounting = false;
  /**
   * In shogi the side left without a move loses.
   */
  public final int stalemateValue = -MoveFlags.VALUE_MATE;
  /**
   * A position met this many times ends the game (sennichite).
   */
  public final int nFoldRule = 4;

  public SfenSettings(String variant) {
    if (!"shogi".equals(variant)) {
      throw new IllegalArgumentException("Unknown variant " + variant);
    }
    sfenText = "lnsgkgsnl/1r5b1/ppppppppp/9/9/9/PPPPPPPPP/1B5R1/LNSGKGSNL[-] w 0 1";
    char[] letters = new char[128];
    Arrays.fill(letters, ' ');
    int[] types = {PAWN, LANCE, KNIGHT, SILVER, GOLD, BISHOP, ROOK, KING};
    String names = "PLNSGBRK";
    for (int i = 0; i < types.length; i++) {
      letters[types[i]] = names.charAt(i);
      letters[64 + types[i]] = Character.toLowerCase(names.charAt(i));
    }
    pieceToChar = new String(letters);
    char[] none = new char[128];
    Arrays.fill(none, ' ');
    pieceToCharSynonyms = new String(none);
  }
}
