/*
 * getEdges lists the current position's moves; applyEdge and rollbackEdge take one forward and
 * back.
 */
package gametree;

import java.util.List;

/**
 * A position a search walks: it plays an edge and takes it back.
 */
public interface Game {
  List<Edge> getEdges();

  void applyEdge(Edge edge);

  void rollbackEdge(Edge edge);
}
