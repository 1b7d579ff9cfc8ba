package board.screen;

/**
 * The board setup binding the view module passes through unchanged.
 */
public class BoardSetup {
}
