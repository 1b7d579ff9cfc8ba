package persistence;

import com.badlogic.gdx.Preferences;

/**
 * Reads an entry of a preferences store.
 */
public final class PersistenceHelper {
    private PersistenceHelper() {
    }

    /**
     * The text stored under the key, or null when there is none.
     */
    public static String load(Preferences storage, String key) {
        return storage.getString(key, null);
    }
}
