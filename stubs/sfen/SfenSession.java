package sfen;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 * Stand-in for the engine port's game session (outside code, not served by any registry): a
 * position and the states of the moves played on it, so moves can be taken back.
 */
public final class SfenSession {
  public final SfenConfig config;
  public SfenPosition position;
  /**
   * One state per move played since the position was set up.
   */
  public final List<SfenPosition.State> history = new ArrayList<>();
  private Set<Integer> legalMoves;

  public SfenSession(SfenConfig config) {
    this.config = config;
    this.position = new SfenPosition();
  }

  /**
   * A copy that plays on without touching the original; the configuration is shared.
   */
  public SfenSession(SfenSession other) {
    this.config = other.config;
    this.position = new SfenPosition(other.position);
    SfenPosition.State state = position.state;
    for (int i = other.history.size() - 1; i >= 0; i--) {
      history.add(0, state);
      state = state.previous;
    }
  }

  /**
   * Ends setting up a position read from text.
   */
  public void finish() {
    legalMoves = null;
  }

  public boolean isLegal(int move) {
    if (legalMoves == null) {
      legalMoves = new HashSet<>(position.legalMoves(config.bitboards));
    }
    return legalMoves.contains(move);
  }

  public void pushMove(int move) {
    SfenPosition.State state = new SfenPosition.State();
    position.doMove(config.bitboards, config.zobrist, move, state);
    history.add(state);
    legalMoves = null;
  }

  public void undoMove() {
    history.remove(history.size() - 1);
    position.undoMove(config.bitboards);
    legalMoves = null;
  }
}
