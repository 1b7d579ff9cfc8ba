package ai;

/**
 * The computer player a game asks for its moves.
 */
public interface Engine extends MoveEngine {
}
