package app.input;

/**
 * Handles input; only passed along.
 */
public class InputHandler {
}
