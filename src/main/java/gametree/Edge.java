/*
 * A search-tree move whose integer score can be read and overwritten.
 */
package gametree;

/**
 * A move in a search tree, carrying the score the search gave it.
 */
public interface Edge {
  int getValue();

  void setValue(int value);
}
