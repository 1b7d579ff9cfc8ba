/*
 * A single action with no arguments; the implementation decides how the store page is opened.
 */
package app.rating;

/**
 * Opens the store page where the player rates the app.
 */
public interface AppRater {
  void rate();
}
