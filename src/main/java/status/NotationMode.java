/*
 * Implementations supply both getters; the level is an int with no range fixed here.
 */
package status;

/**
 * The position as text: the level says how much of it the text can tell.
 */
public interface NotationMode {
  int getLevel();

  String getText();
}
