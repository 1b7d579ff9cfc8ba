package search;

/**
 * Follows a search of moves M.
 */
public interface SearchListener<M> {
}
