/*
 * A predicate over piece kinds that answers accept or reject for each.
 */
package display;

import piece.PieceKind;

/**
 * Says yes or no to a piece kind.
 */
public interface Filter {
  boolean accept(PieceKind kind);
}
