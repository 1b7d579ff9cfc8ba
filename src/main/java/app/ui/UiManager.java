package app.ui;

/**
 * The UI manager; only passed along.
 */
public class UiManager {
}
