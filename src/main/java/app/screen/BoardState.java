package app.screen;

/**
 * The value the stats screen provider holds in its eighth slot; only passed along.
 */
public class BoardState {
}
