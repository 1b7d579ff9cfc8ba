package store;

/**
 * The store service; only passed along.
 */
public interface StoreService {
}
