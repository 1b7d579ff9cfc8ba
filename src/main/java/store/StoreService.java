package store;

/**
 * The store service; only passed along so far.
 */
public interface StoreService {
}
