package settings;

/**
 * A module of the game component. It has no state.
 */
public class PreferencesModule {
}
