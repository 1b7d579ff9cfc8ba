/*
 * Names 14 Shogi piece kinds without a side and converts between them and the sided ShogiPieceType
 * constants: from drops the side, and toPieceType adds it back. canBePromoted returns true for six
 * of the kinds.
 */
package com.rensalix.serializable.shogi;

import com.rensalix.serializable.side.GameSide;

public enum ShogiPieceTypeNoColor {
  KING,
  GOLD,
  SILVER,
  ROOK,
  BISHOP,
  KNIGHT,
  LANCE,
  PAWN,
  PROMOTED_KNIGHT,
  PROMOTED_LANCE,
  PROMOTED_PAWN,
  PROMOTED_SILVER,
  HORSE,
  DRAGON,
  ;

  /**
   * Holds values() in declaration order, which differs from ShogiPieceType's order, so ordinals do
   * not correspond between the two enums.
   */
  public static final ShogiPieceTypeNoColor[] CACHED_VALUES = values();


  public static ShogiPieceTypeNoColor from(ShogiPieceType pieceType) {
    // Maps each FIRST and SECOND pair onto one kind, so FIRST_PAWN and SECOND_PAWN both give PAWN.
    // Every ShogiPieceType constant has a case, so the final null is reached only by a constant
    // without one, and a null argument throws NullPointerException at the switch.
    switch (pieceType) {
      case FIRST_KING:
      case SECOND_KING:
        return ShogiPieceTypeNoColor.KING;
      case FIRST_GOLD:
      case SECOND_GOLD:
        return ShogiPieceTypeNoColor.GOLD;
      case FIRST_SILVER:
      case SECOND_SILVER:
        return ShogiPieceTypeNoColor.SILVER;
      case FIRST_ROOK:
      case SECOND_ROOK:
        return ShogiPieceTypeNoColor.ROOK;
      case FIRST_BISHOP:
      case SECOND_BISHOP:
        return ShogiPieceTypeNoColor.BISHOP;
      case FIRST_KNIGHT:
      case SECOND_KNIGHT:
        return ShogiPieceTypeNoColor.KNIGHT;
      case FIRST_LANCE:
      case SECOND_LANCE:
        return ShogiPieceTypeNoColor.LANCE;
      case FIRST_PAWN:
      case SECOND_PAWN:
        return ShogiPieceTypeNoColor.PAWN;
      case FIRST_PROMOTED_KNIGHT:
      case SECOND_PROMOTED_KNIGHT:
        return ShogiPieceTypeNoColor.PROMOTED_KNIGHT;
      case FIRST_PROMOTED_LANCE:
      case SECOND_PROMOTED_LANCE:
        return ShogiPieceTypeNoColor.PROMOTED_LANCE;
      case FIRST_PROMOTED_PAWN:
      case SECOND_PROMOTED_PAWN:
        return ShogiPieceTypeNoColor.PROMOTED_PAWN;
      case FIRST_PROMOTED_SILVER:
      case SECOND_PROMOTED_SILVER:
        return ShogiPieceTypeNoColor.PROMOTED_SILVER;
      case FIRST_HORSE:
      case SECOND_HORSE:
        return ShogiPieceTypeNoColor.HORSE;
      case FIRST_DRAGON:
      case SECOND_DRAGON:
        return ShogiPieceTypeNoColor.DRAGON;
    }
    return null;
  }

  public boolean canBePromoted() {
    // True for KNIGHT, LANCE, SILVER, ROOK, BISHOP and PAWN; KING, GOLD and the six promoted kinds
    // fall through to false.
    switch (this) {
      case KNIGHT:
      case LANCE:
        return true;
      case SILVER:
      case ROOK:
      case BISHOP:
      case PAWN:
        return true;
    }
    return false;
  }

  public ShogiPieceType toPieceType(GameSide side) {
    // Reverses from for a given side: any side other than FIRST, null included, yields the SECOND
    // constant, so PAWN with SECOND gives SECOND_PAWN. All 14 kinds have a case, so the final null
    // is not reached by the current constants, and from(toPieceType(side)) returns the same kind.
    switch (this) {
      case KING:
        return side == GameSide.FIRST ? ShogiPieceType.FIRST_KING : ShogiPieceType.SECOND_KING;
      case PAWN:
        return side == GameSide.FIRST ? ShogiPieceType.FIRST_PAWN : ShogiPieceType.SECOND_PAWN;
      case GOLD:
        return side == GameSide.FIRST ? ShogiPieceType.FIRST_GOLD : ShogiPieceType.SECOND_GOLD;
      case SILVER:
        return side == GameSide.FIRST ? ShogiPieceType.FIRST_SILVER : ShogiPieceType.SECOND_SILVER;
      case ROOK:
        return side == GameSide.FIRST ? ShogiPieceType.FIRST_ROOK : ShogiPieceType.SECOND_ROOK;
      case BISHOP:
        return side == GameSide.FIRST ? ShogiPieceType.FIRST_BISHOP : ShogiPieceType.SECOND_BISHOP;
      case KNIGHT:
        return side == GameSide.FIRST ? ShogiPieceType.FIRST_KNIGHT : ShogiPieceType.SECOND_KNIGHT;
      case LANCE:
        return side == GameSide.FIRST ? ShogiPieceType.FIRST_LANCE : ShogiPieceType.SECOND_LANCE;
      case HORSE:
        return side == GameSide.FIRST ? ShogiPieceType.FIRST_HORSE : ShogiPieceType.SECOND_HORSE;
      case DRAGON:
        return side == GameSide.FIRST ? ShogiPieceType.FIRST_DRAGON : ShogiPieceType.SECOND_DRAGON;
      case PROMOTED_KNIGHT:
        return side == GameSide.FIRST
            ? ShogiPieceType.FIRST_PROMOTED_KNIGHT
            : ShogiPieceType.SECOND_PROMOTED_KNIGHT;
      case PROMOTED_LANCE:
        return side == GameSide.FIRST
            ? ShogiPieceType.FIRST_PROMOTED_LANCE
            : ShogiPieceType.SECOND_PROMOTED_LANCE;
      case PROMOTED_PAWN:
        return side == GameSide.FIRST
            ? ShogiPieceType.FIRST_PROMOTED_PAWN
            : ShogiPieceType.SECOND_PROMOTED_PAWN;
      case PROMOTED_SILVER:
        return side == GameSide.FIRST
            ? ShogiPieceType.FIRST_PROMOTED_SILVER
            : ShogiPieceType.SECOND_PROMOTED_SILVER;
    }
    return null;
  }
}
