package storage;

/**
 * Where stored values live.
 */
public interface StorageBackend {
}
