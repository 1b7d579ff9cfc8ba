/*
 * Places pieces on a board from a text layout, one string per row and one character per cell,
 * looking each character up in a character-to-piece map. applyLayout parses the layout for the
 * board's dimension, clears the board and then sets every cell that maps to a piece.
 * loadStartPosition feeds it the fixed starting layout.
 */
package app.provider;

import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import app.board.BoardView;
import com.google.common.base.Preconditions;
import common.CellGrid;
import mapping.PieceMapHolder;
import piece.PieceKind;

public final class InitialBoardSetup {

  public InitialBoardSetup() {
    this.pieceMap = new CharPieceMap();
  }

  public void applyLayout(BoardView board, String[] configuration) {
    final Dimension dimension = board.getDimension();
    final CellGrid gridMap = parseLayout(dimension, configuration);
    // The board is cleared before placing, so cells the layout leaves without a piece end up empty
    // rather than keeping old pieces.
    board.clear();
    // Checks that the parsed grid matches the board it is copied onto before any cell is read.
    Preconditions.checkState(gridMap.dimension.equals(board.getDimension()));
    for (Cell c : board.getDimension()) {
      final PieceKind p = (PieceKind) gridMap.get(c);
      if (p != null) {
        board.setPiece(c, p);
      }
    }
  }

  /**
   * The layout has eleven strings of nine characters, and the first and last strings hold only
   * dots. After parseLayout reverses the order, lowercase pieces sit in rows 7 to 9 and uppercase
   * pieces in rows 1 to 3, so every character is used only on an 11-row, 9-column board.
   */
  public void loadStartPosition(BoardView<ShogiPieceType> board) {
    applyLayout(board, new String[]{
        ".........",
        "lnsgkgsnl",
        ".r.....b.",
        "ppppppppp",
        ".........",
        ".........",
        ".........",
        "PPPPPPPPP",
        ".B.....R.",
        "LNSGKGSNL",
        ".........",
    });
  }

  // Rows of the layout are listed from the top, so the last string is row 0.
  public final CellGrid parseLayout(
      Dimension dimension,
      String[] configuration
  ) {
    final int rows = dimension.getNumberOfRows();
    final CellGrid map = new CellGrid(dimension);
    for (Cell cell : dimension) {
      // With 11 rows, cell row 0 reads configuration[10] and row 10 reads configuration[0]. Only
      // the first rows strings are read, and a string shorter than the column count throws.
      final char letter = configuration[rows - 1 - cell.getRow()].charAt(cell.getColumn());
      // Whatever the map returns is stored, including null, which applyLayout treats as a cell to
      // leave empty.
      map.set(cell, pieceMap.map.get(letter));
    }
    return map;
  }

  public final PieceMapHolder pieceMap;
}
