package rules;

/**
 * The rules of a game.
 */
public interface GameRules<T, C, D, M> {
}
