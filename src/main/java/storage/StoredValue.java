/*
 * Keeps only its backend, fixed at construction and never checked for null.
 */
package storage;

/**
 * A value kept in a storage backend.
 */
public class StoredValue<T> {
    public final StorageBackend backend;

    public StoredValue(StorageBackend backend) {
        this.backend = backend;
    }
}
