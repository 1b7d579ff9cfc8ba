/*
 * Piece move described by its origin and destination board cells.
 */
package com.rensalix.serializable.move;

import com.rensalix.serializable.tile.Cell;

/**
 * A move that takes a piece from one cell to another.
 */
public interface ChessBasedPieceMove extends PieceMove {
  Cell getFromCell();

  Cell getToCell();
}
