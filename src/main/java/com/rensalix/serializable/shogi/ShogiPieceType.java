/*
 * Lists 28 Shogi piece kinds, a first-side and a second-side constant for each of 14 kinds, with
 * ordinal-based ids and a side lookup.
 */
package com.rensalix.serializable.shogi;

import com.rensalix.serializable.side.GameSide;

import piece.PieceKind;

import collection.ItemSet;

public enum ShogiPieceType implements PieceKind {
  FIRST_KING,
  FIRST_GOLD,
  SECOND_KING,
  SECOND_GOLD,
  FIRST_SILVER,
  SECOND_SILVER,
  FIRST_ROOK,
  SECOND_ROOK,
  FIRST_BISHOP,
  SECOND_BISHOP,
  FIRST_KNIGHT,
  SECOND_KNIGHT,
  FIRST_LANCE,
  SECOND_LANCE,
  FIRST_PAWN,
  SECOND_PAWN,
  FIRST_PROMOTED_KNIGHT,
  SECOND_PROMOTED_KNIGHT,
  FIRST_PROMOTED_LANCE,
  SECOND_PROMOTED_LANCE,
  FIRST_PROMOTED_PAWN,
  SECOND_PROMOTED_PAWN,
  FIRST_PROMOTED_SILVER,
  SECOND_PROMOTED_SILVER,
  FIRST_DRAGON,
  SECOND_DRAGON,
  FIRST_HORSE,
  SECOND_HORSE,;

  /**
   * Shared by Factory so that values() is not copied on each call; it is in declaration order, so
   * reordering the constants changes every id.
   */
  public static final ShogiPieceType[] CACHED_VALUES = values();

  @Override
  public int getId() {
    return ordinal();
  }

  public GameSide getSide() {
    // Only the FIRST kinds are listed; every other constant falls through to SECOND.
    switch (this) {
      case FIRST_KING:
      case FIRST_GOLD:
      case FIRST_SILVER:
      case FIRST_ROOK:
      case FIRST_BISHOP:
      case FIRST_KNIGHT:
      case FIRST_LANCE:
      case FIRST_PAWN:
      case FIRST_PROMOTED_KNIGHT:
      case FIRST_PROMOTED_LANCE:
      case FIRST_PROMOTED_SILVER:
      case FIRST_PROMOTED_PAWN:
      case FIRST_DRAGON:
      case FIRST_HORSE:
        return GameSide.FIRST;
    }
    return GameSide.SECOND;
  }

  public static final class Factory
      implements ItemSet.Creator<ShogiPieceType> {

    public ShogiPieceType[] values() {
      return CACHED_VALUES;
    }

    @Override
    public ShogiPieceType create(int ordinal) {
      // The inverse of getId; an ordinal outside 0 to 27 throws ArrayIndexOutOfBoundsException.
      return CACHED_VALUES[ordinal];
    }
  }
}
