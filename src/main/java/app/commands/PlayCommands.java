/*
 * The play menu's single command: undo.
 */
package app.commands;

/**
 * Commands of the play menu.
 */
public enum PlayCommands {
  UNDO
}
