/*
 * Stores a board as two int arrays and never as piece objects. cells maps each cell's slot, in
 * row-major order, to a piece id or -1, and kinds maps each piece id to its kind id. Placing a new
 * piece hands out the next id, moves shift ids between cells, and kind changes rewrite kinds in
 * place, so a piece keeps its id until clear. copy and restore carry the ids across, which lets a
 * move be tried on one board and taken back from another.
 */
package app.board;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;

import java.util.Arrays;

import collection.ItemSet;
import piece.PieceKind;

/**
 * The board model: each cell holds a piece id or -1, and each id has a kind id that the creator
 * turns back into a piece kind. Cells outside the playing rows serve as hand rows: a game keeps
 * one piece per kind there and counts the copies itself.
 */
public class Board<T extends PieceKind> implements BoardView<T> {
  private final ItemSet.Creator<T> creator;
  private final Dimension dimension;
  /**
   * Indexed by slot; -1 marks an empty cell.
   */
  private final int[] cells;
  /**
   * Indexed by piece id, holding that piece's kind id; it grows once ids pass its length.
   */
  private int[] kinds;
  /**
   * The next id to hand out; only clear lowers it.
   */
  private int pieceCount;

  public Board(ItemSet.Creator<T> creator, Dimension dimension) {
    this.creator = creator;
    this.dimension = dimension;
    this.cells = new int[dimension.getSize()];
    Arrays.fill(cells, -1);
    // Starts with one entry per cell, enough for a full board before any growth.
    this.kinds = new int[dimension.getSize()];
  }

  /**
   * Both arrays are cloned, so moves on the copy leave this board as it is.
   */
  private Board(Board<T> other) {
    this.creator = other.creator;
    this.dimension = other.dimension;
    this.cells = other.cells.clone();
    this.kinds = other.kinds.clone();
    this.pieceCount = other.pieceCount;
  }

  /**
   * Needs a Cell. On a nine-column board, row 2, column 3 is slot 2 * 9 + 3 = 21.
   */
  private int slot(Coordinate coordinate) {
    Cell cell = (Cell) coordinate;
    return cell.getRow() * dimension.getNumberOfColumns() + cell.getColumn();
  }

  private int newPiece(T piece) {
    // A full kinds array doubles: with 81 entries, the 82nd piece finds 162.
    if (pieceCount == kinds.length) {
      kinds = Arrays.copyOf(kinds, kinds.length * 2);
    }
    kinds[pieceCount] = piece.getId();
    return pieceCount++;
  }

  @Override
  public Dimension getDimension() {
    return dimension;
  }

  @Override
  public T get(Coordinate cell) {
    int id = cells[slot(cell)];
    // The creator builds the kind from its id on every call; nothing is cached here.
    return id < 0 ? null : creator.create(kinds[id]);
  }

  @Override
  public T getPiece(Coordinate cell) {
    return get(cell);
  }

  @Override
  public boolean isEmpty(Cell cell) {
    return cells[slot(cell)] < 0;
  }

  public boolean isOccupied(Cell cell) {
    return !isEmpty(cell);
  }

  /**
   * The id of the piece on a cell, -1 when it is empty.
   */
  public int getIndex(Cell cell) {
    return cells[slot(cell)];
  }

  /**
   * Puts the piece with an id (or -1, nothing) on a cell, leaving wherever else it stands as it
   * is; used to try a move and take it back.
   */
  public void setIndex(Cell cell, int id) {
    cells[slot(cell)] = id;
  }

  @Override
  public int getPieceId(Coordinate cell) {
    return cells[slot(cell)];
  }

  @Override
  public int getTypeId(Coordinate cell) {
    int id = cells[slot(cell)];
    return id < 0 ? -1 : kinds[id];
  }

  @Override
  public Iterable<Cell> getCoordinates() {
    return dimension;
  }

  /**
   * Puts a new piece, with a new id, on a cell.
   */
  public void place(Cell cell, T piece) {
    cells[slot(cell)] = newPiece(piece);
  }

  public void setInventory(Cell cell, T piece) {
    place(cell, piece);
  }

  @Override
  public void setPiece(Cell cell, T piece) {
    // An occupied cell keeps its id and only its kind is rewritten, so a diff sees one piece
    // altered rather than a capture and a new piece.
    int id = cells[slot(cell)];
    if (id < 0) {
      place(cell, piece);
    } else {
      kinds[id] = piece.getId();
    }
  }

  public void replace(Cell cell, T piece) {
    setPiece(cell, piece);
  }

  /**
   * Makes a cell an empty slot, ready to take a piece.
   */
  public void initCell(Cell cell) {
    // Only the cell is cleared. The old id keeps its kinds entry and is not handed out again
    // before clear.
    cells[slot(cell)] = -1;
  }

  public void remove(Cell cell) {
    // Same effect as initCell.
    cells[slot(cell)] = -1;
  }

  /**
   * Moves the piece, id and all, from one cell to another; whatever stood on the target is gone.
   */
  public void transfer(Cell from, Cell to) {
    int id = cells[slot(from)];
    cells[slot(from)] = -1;
    cells[slot(to)] = id;
  }

  public void move(Cell from, Cell to) {
    transfer(from, to);
  }

  @Override
  public void clear() {
    // Ids restart at 0, and stale kinds entries are overwritten as new pieces take those ids.
    Arrays.fill(cells, -1);
    pieceCount = 0;
  }

  @Override
  public Board<T> copy() {
    return new Board<>(this);
  }

  /**
   * Makes this board equal to another of the same dimension, ids included.
   */
  public void restore(Board<T> other) {
    // Copies cells in place, so both boards need the same cell count. kinds is cloned, so new
    // pieces placed here later leave the other board's kinds alone.
    System.arraycopy(other.cells, 0, cells, 0, cells.length);
    kinds = other.kinds.clone();
    pieceCount = other.pieceCount;
  }
}
