package gameplay;

/**
 * Tells which cell is selected.
 */
public interface CellSelector<C> {
}
