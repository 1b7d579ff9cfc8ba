/*
 * Base for the game controller that wraps a shogi state: subclasses supply the state, apply a move
 * while reporting its board diff and follow-up prompt, and normalise moves. The legal-move list is
 * read straight from the current state on each call. The logger factory is the only thing the base
 * class keeps.
 */
package gameplay;

import app.provider.ShogiGameState;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import gamestate.MoveResult;

import java.util.List;

import logging.LoggerFactory;

import rules.GameContext;

/**
 * Controls a game state for the board and the players: applies moves and reports what changed.
 */
public abstract class BaseGame implements GameContext<ShogiPieceType, Cell, ShogiPieceMove>, Game,
    Snapshot<ShogiPieceType, Cell, Dimension, ShogiPieceMove> {
  public final LoggerFactory loggerFactory;

  protected BaseGame(LoggerFactory loggerFactory, ShogiGameState state) {
    this.loggerFactory = loggerFactory;
  }

  public abstract ShogiGameState getState();

  /**
   * Applies a move to the state and returns the board diff and the prompt that follows.
   */
  public abstract MoveResult applyAndDiff(PieceMove move);

  public abstract PieceMove normalizeMove(PieceMove move, boolean isReady);

  /**
   * Asks getState() on every call, so the list follows whichever state the subclass returns at
   * that moment.
   */
  public List<ShogiPieceMove> legalMoves() {
    return getState().getLegalMoves();
  }
}
