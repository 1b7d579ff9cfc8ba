package gameplay;

/**
 * A copy of a game controller taken to be kept: piece kinds T, coordinates C, dimension D, moves M.
 */
public interface Snapshot<T, C, D, M> {
}
