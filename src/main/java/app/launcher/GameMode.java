/*
 * An enum of two modes, declared one player first, so ordinal 0 is ONE_PLAYER.
 */
package app.launcher;

/**
 * Whether the app plays one-player games only, or offers two-player games too.
 */
public enum GameMode {
    ONE_PLAYER,
    TWO_PLAYER
}
