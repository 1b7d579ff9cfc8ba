package app.board;

/**
 * Passed to the coin store along with its other collaborators; the store keeps it.
 */
public class BoardRouter {
}
