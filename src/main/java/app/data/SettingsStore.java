package app.data;

/**
 * The settings store; only passed along.
 */
public class SettingsStore {
}
