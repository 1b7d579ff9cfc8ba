/*
 * A single-constant enum, so INSTANCE is the only value the command can take.
 */
package app.load;

/**
 * The command that loads a game.
 */
public enum LoadGameCommand {
  INSTANCE
}
