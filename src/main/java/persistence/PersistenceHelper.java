/*
 * Loads a key's bytes from the save files and turns any runtime failure into null.
 */
package persistence;

import app.storage.SaveStore;

/**
 * Reads stored contents; a key never written reads as null.
 */
public final class PersistenceHelper {
    private PersistenceHelper() {
    }

    public static byte[] load(SaveStore.Files files, String key) {
        try {
            return files.load(key);
        } catch (RuntimeException e) {
            // A caller cannot tell a failed read from a key never written, because both give null.
            return null;
        }
    }
}
