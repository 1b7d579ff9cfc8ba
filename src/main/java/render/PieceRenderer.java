package render;

/**
 * Draws the pieces of a board.
 */
public interface PieceRenderer<T, C, D> {
}
