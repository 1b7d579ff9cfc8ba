package board;

/**
 * The board presenter's renderer; only passed along.
 */
public class BoardRenderer {
}
