/*
 * A colour palette enum with a single constant, DEFAULT.
 */
package app.color;

/**
 * A colour palette.
 */
public enum ColorPalette {
  DEFAULT
}
