package app.ui;

/**
 * Shared state of the widget factory's helpers; it carries no behaviour of its own.
 */
public class UiHelper {
}
