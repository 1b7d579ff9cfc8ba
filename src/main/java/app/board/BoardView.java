/*
 * The read and edit contract that Board implements: reads take any coordinate, and writes take a
 * Cell.
 */
package app.board;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;

import piece.PieceKind;

/**
 * A board of pieces as the rules and the move diff read it. Every piece on it has an id that stays
 * with the piece while it moves, so a diff of two boards can tell a moved piece from a new one;
 * -1 stands for an empty cell.
 */
public interface BoardView<T extends PieceKind> {
  Dimension getDimension();

  /**
   * The piece on a cell, or null when the cell is empty.
   */
  T get(Coordinate cell);

  /**
   * Board answers this exactly as it answers get.
   */
  T getPiece(Coordinate cell);

  boolean isEmpty(Cell cell);

  /**
   * The piece's id, stable while the piece moves, or -1 for an empty cell.
   */
  int getPieceId(Coordinate cell);

  /**
   * The kind id (PieceKind.getId) of the piece on a cell, or -1 when it is empty.
   */
  int getTypeId(Coordinate cell);

  /**
   * Every cell of the board.
   */
  Iterable<Cell> getCoordinates();

  /**
   * Board's copy clones its arrays, so edits to the copy leave the original unchanged.
   */
  BoardView<T> copy();

  /**
   * Empties every cell.
   */
  void clear();

  /**
   * Puts a piece kind on a cell. A piece already there keeps its id and takes the new kind.
   */
  void setPiece(Cell cell, T piece);
}
