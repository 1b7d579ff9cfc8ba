package pieces;

/**
 * The piece types of a game.
 */
public interface PieceTypeRegistry<T> {
}
