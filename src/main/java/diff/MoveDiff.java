/*
 * Bundles four lists that describe one move's effect on a board. The constructor keeps the given
 * list objects themselves, so the caller and this diff share them.
 */
package diff;

import java.util.List;

/**
 * What one move did to a board: pieces added, moved and changed (as placed pieces) and the ids of
 * pieces removed.
 */
public final class MoveDiff<T> {
  public final List<T> added;
  public final List<T> moved;
  public final List<Integer> removed;
  public final List<T> changed;

  public MoveDiff(List<T> added, List<T> moved, List<Integer> removed, List<T> changed) {
    this.added = added;
    this.moved = moved;
    this.removed = removed;
    this.changed = changed;
  }
}
