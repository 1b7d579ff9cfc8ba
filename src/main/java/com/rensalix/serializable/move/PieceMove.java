package com.rensalix.serializable.move;

/**
 * A move of a board game.
 */
public interface PieceMove {
  /**
   * True when the move goes from one board cell to another, as opposed to a pass or a placement.
   */
  boolean isOnboardMove();
}
