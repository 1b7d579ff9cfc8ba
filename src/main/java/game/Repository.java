/*
 * An enum with a single constant naming the game the app holds.
 */
package game;

/**
 * The games the app holds.
 */
public enum Repository {
  SHOGI
}
