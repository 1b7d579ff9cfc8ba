package app.di;

/**
 * A module of the game component. It has no state.
 */
public class ThemeModule {
}
