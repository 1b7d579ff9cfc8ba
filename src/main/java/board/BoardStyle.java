package board;

/**
 * The board presenter's style; only passed along.
 */
public class BoardStyle {
}
