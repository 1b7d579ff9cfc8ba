package settings;

/**
 * The settings store binding the view module passes through unchanged.
 */
public class SettingsStore {
}
