package app.state;

/**
 * A game state.
 */
public class GameState {

  /**
   * Makes game states for one piece kind.
   */
  public interface Factory<T> {
  }
}
