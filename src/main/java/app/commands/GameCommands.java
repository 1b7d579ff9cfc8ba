/*
 * The game menu's two commands: replaying the game and showing the variant.
 */
package app.commands;

/**
 * Commands of the game menu.
 */
public enum GameCommands {
  REPLAY_GAME,
  SHOW_VARIANT
}
