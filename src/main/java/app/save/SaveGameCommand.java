/*
 * An enum with a single constant, so there is only one save command and it can be compared by
 * identity.
 */
package app.save;

/**
 * The command that saves the game.
 */
public enum SaveGameCommand {
  INSTANCE
}
