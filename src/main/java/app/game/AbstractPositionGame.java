/*
 * Base for games over a board of piece kind T with moves of type M. Subclasses pass in the board,
 * the move list and the factory that maps piece kinds to sides. The fields are final, but the
 * board and list are the caller's own objects, kept without copying.
 */
package app.game;

import app.board.Board;
import app.piece.PieceTypeFactory;

import java.util.List;

import piece.PieceKind;

/**
 * A game played on a board of pieces: the board, the moves made so far, and which side owns which
 * piece kind.
 */
public abstract class AbstractPositionGame<M, T extends PieceKind> {
  public final PieceTypeFactory<T> pieceTypeFactory;
  public final Board<T> board;
  public final List<M> moves;

  protected AbstractPositionGame(PieceTypeFactory<T> pieceTypeFactory, Board<T> board, List<M> moves) {
    this.pieceTypeFactory = pieceTypeFactory;
    this.board = board;
    this.moves = moves;
  }

  public Board<T> getBoard() {
    return board;
  }
}
