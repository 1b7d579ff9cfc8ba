/*
 * Immutable pair that a move hands back: the diff to draw and the options the mover must pick from
 * next.
 */
package gamestate;

import app.render.Renderer;
import diff.MoveDiff;

import java.util.List;

/**
 * A move's board diff and the choices the mover is asked for next (the promotion prompt; empty
 * when there is none).
 */
public final class MoveResult implements Renderer {
  public final MoveDiff diff;
  /**
   * BoardInput calls isEmpty on this list, so it must be non-null; an empty list means no prompt.
   */
  public final List promptOptions;

  public MoveResult(MoveDiff diff, List promptOptions) {
    this.diff = diff;
    this.promptOptions = promptOptions;
  }
}
