/*
 * Anything that can hand back a copy of itself as another Game.
 */
package gameplay;

/**
 * A game controller that can be copied.
 */
public interface Game {
  Game copy();
}
