package app.provider;

import app.board.BoardView;
import app.result.CheckStatus;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import piece.PieceKind;

import java.util.List;

/**
 * Mutable game position used by ShogiGameController and the scripted player.
 */
public interface ShogiGameState {

  /**
   * Backs both ShogiGameController.copy() and createSnapshot().
   */
  public abstract ShogiGameState copy();

  public abstract boolean isChecked();

  /**
   * Passed to ScreenBuilder after every move applied through the controller.
   */
  public abstract List<ShogiPieceType> getCapturedPieces();

  public abstract int getCapturedCount(ShogiPieceType piece);

  public abstract int countCapturedBySide(GameSide ownSide);

  List<ShogiPieceMove> getLegalMoves();

  boolean isLegal(PieceMove move);

  void applyMove(PieceMove move);

  boolean undo();

  boolean canUndo();

  /**
   * Starts a new game from the start position (or the custom layout, when one is set).
   */
  void reset();

  GameSide getCurrentSide();

  CheckStatus getOutcome();

  /**
   * The cell of the king in check, null when no king is.
   */
  Cell getCheckedKingCell();

  PieceMove createMove(Cell from, Cell to);

  /**
   * The move that answers a pending promotion choice with a piece kind.
   */
  PieceMove createPromotionMove(PieceKind piece);

  Dimension getDimension();

  BoardView<ShogiPieceType> getBoard();
}
