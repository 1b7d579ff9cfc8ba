package app.hint;

/**
 * Stores hints; only passed along.
 */
public class HintStore {
}
