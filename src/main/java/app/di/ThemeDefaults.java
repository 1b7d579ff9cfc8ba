/*
 * A single-constant enum, so INSTANCE is the only value it can have.
 */
package app.di;

/**
 * The default theme settings.
 */
public enum ThemeDefaults {
    INSTANCE
}
