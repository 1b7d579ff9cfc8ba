package app.launcher;

/**
 * How a game is played.
 */
public enum GameMode {
  TWO_PLAYER
}
