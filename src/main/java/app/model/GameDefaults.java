/*
 * Holds one shared DEFAULT instance with no fields. Its implicit constructor is public, so other
 * instances can still be made.
 */
package app.model;

/**
 * The default game values.
 */
public final class GameDefaults {

  public static final GameDefaults DEFAULT = new GameDefaults();
}
