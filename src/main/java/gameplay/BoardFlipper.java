/*
 * One question the drawing code asks: whether the board is shown flipped.
 */
package gameplay;

/**
 * Tells whether the board is drawn flipped.
 */
public interface BoardFlipper {
  boolean isFlipped();
}
