/*
 * Every query takes the context with wildcard type arguments, so one policy can serve any context.
 * The start and end hooks take a listener over the same move type M.
 */
package search;

import gametree.Game;

import rules.GameContext;

/**
 * What a tree search asks of a game: a copy to search on, the depth for the position, and whether
 * there is anything to search.
 */
public interface SearchPolicy<M> {
  Game copyState(GameContext<?, ?, ?> context);

  int limitDepth(GameContext<?, ?, ?> context, int depth);

  boolean hasFewMoves(GameContext<?, ?, ?> context);

  void onSearchStart(SearchListener<M> listener);

  void onSearchEnd(SearchListener<M> listener);
}
