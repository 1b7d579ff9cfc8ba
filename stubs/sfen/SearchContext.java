package sfen;

/*
 * Stand-in for the engine port's search context (outside code, not served by any registry).
 */
public final class SearchContext {
  private SearchContext() {
  }

  /**
   * The search options a position carries; the rules read none of them.
   */
  public static final class Settings {
    /**
     * Doubles the first aspiration window of the iterative deepening.
     */
    public boolean wideWindow;
  }
}
