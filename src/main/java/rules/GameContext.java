package rules;

/**
 * The game a player (human or engine) is asked to move in: piece kinds T, coordinates C, moves M.
 */
public interface GameContext<T, C, M> {
}
