package com.rensalix.serializable.shogi;

import com.rensalix.serializable.move.ChessBasedPieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;

import geometry.Direction;

import gametree.Edge;

import java.util.Arrays;
import java.util.Objects;

/**
 * equals and hashCode read only fromCell and toCell. Moves that differ only in promotion status,
 * promoted piece or value are equal.
 */
public class ShogiPieceMove implements ChessBasedPieceMove, Edge {
  private int value;
  private final Cell fromCell;
  private final Cell toCell;
  private final PromotionStatus promotionStatus;
  private final ShogiPieceType promotedPiece;

  public ShogiPieceMove(Cell fromCell, Cell toCell,
                        PromotionStatus promotionStatus,
                        ShogiPieceType promotedPiece) {
    this.fromCell = fromCell;
    this.toCell = toCell;
    this.promotionStatus = promotionStatus;
    this.promotedPiece = promotedPiece;
  }

  /**
   * Status is DECIDING. withPromotionStatus returns a copy with another status, keeping the cells
   * and promoted piece.
   */
  public static ShogiPieceMove deciding(Cell fromCell, Cell toCell) {
    return new ShogiPieceMove(fromCell, toCell, PromotionStatus.DECIDING, null);
  }

  /**
   * A king or promoted type has no inventory cell, so fromCell is null and isDropMove and toString
   * will throw.
   */
  public static ShogiPieceMove drop(ShogiPieceType type, Cell toCell) {
    return new ShogiPieceMove(getInventoryCell(type), toCell, PromotionStatus.NO, null);
  }

  /**
   * Row 0 for FIRST, 10 for SECOND, column 2 to 8 by kind. isDropMove counts a move as a drop when
   * its from row fails ShogiGame2.isPlayableRow, so these rows must stay outside valid ranks. Kings
   * and promoted kinds return null.
   */
  public static Cell getInventoryCell(ShogiPieceType type) {
    int row = type.getSide() == GameSide.FIRST ? 0 : 10;
    int column;
    switch (ShogiPieceTypeNoColor.from(type)) {
      case ROOK:
        column = 2;
        break;
      case BISHOP:
        column = 3;
        break;
      case GOLD:
        column = 4;
        break;
      case SILVER:
        column = 5;
        break;
      case KNIGHT:
        column = 6;
        break;
      case LANCE:
        column = 7;
        break;
      case PAWN:
        column = 8;
        break;
      default:
        return null;
    }
    return Cell.of(row, column);
  }

  public static ShogiPieceMove noPromotion(Cell fromCell, Cell toCell) {
    return new ShogiPieceMove(fromCell, toCell, PromotionStatus.NO, null);
  }

  /**
   * Only the promoted piece is set. Cells and status are null, so all such moves are equal
   * whatever the piece, and isDropMove and toString throw on them.
   */
  public static ShogiPieceMove promoteTo(ShogiPieceType promotedPiece) {
    return new ShogiPieceMove(null, null, null, promotedPiece);
  }

  public static ShogiPieceMove withPromotion(Cell fromCell, Cell toCell) {
    return new ShogiPieceMove(fromCell, toCell, PromotionStatus.YES, null);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ShogiPieceMove that = (ShogiPieceMove) o;
    return Objects.equals(fromCell, that.fromCell) &&
        Objects.equals(toCell, that.toCell);
  }

  @Override
  public Cell getFromCell() {
    return fromCell;
  }

  public ShogiPieceType getPromotedPiece() {
    return promotedPiece;
  }

  public PromotionStatus getPromotionStatus() {
    return promotionStatus;
  }

  @Override
  public Cell getToCell() {
    return toCell;
  }

  @Override
  public int getValue() {
    return value;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{fromCell, toCell});
  }

  /**
   * Throws NullPointerException when fromCell is null.
   */
  public boolean isDropMove() {
    return !(fromCell.getRow() >= 1 && fromCell.getRow() <= 9);
  }

  @Override
  public void setValue(int value) {
    this.value = value;
  }

  @Override
  public String toString() {
    // Each cell is printed shifted by Direction.DOWN. Throws when either cell is null.
    return "ShogiPieceMove{" +
        "fromCell=" + fromCell.apply(Direction.DOWN) +
        ", toCell=" + toCell.apply(Direction.DOWN) +
        ", promotionStatus=" + promotionStatus +
        '}';
  }

  public ShogiPieceMove withPromotionStatus(PromotionStatus promotionStatus) {
    return new ShogiPieceMove(fromCell, toCell, promotionStatus, promotedPiece);
  }

  public enum PromotionStatus {
    YES,
    NO,
    DECIDING,
  }

  @Override
  public boolean isOnboardMove() {
    return true;
  }
}
