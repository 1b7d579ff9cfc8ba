/*
 * Orders a position's edges for a search to try.
 */
package ordering;

import gametree.Edge;
import gametree.Game;

import java.util.List;

/**
 * Picks the moves a search tries in a position, best first.
 */
public interface MoveOrdering {
  List<Edge> orderMoves(Game game);
}
