package gamestate;

/**
 * A saved game.
 */
public interface SaveGame<C> {
}
