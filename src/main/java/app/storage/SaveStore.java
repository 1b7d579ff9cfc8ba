/*
 * Keeps a Preferences instance and a Files byte store for local saves. keyFor turns a slot id into
 * the key both stores use. LocalFiles maps each key to one libGDX local file. The handle-based
 * constructor unwraps the Preferences from the handle and delegates to the plain constructor; it
 * does not store the bus.
 */
package app.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import events.EventBus;
import logging.Logger;
import logging.LoggerFactory;
import prefs.PreferencesHandle;

/**
 * The local save slots: a slot's game goes to a file, its title to preferences, both under the
 * slot's key.
 */
public class SaveStore {
    public final Logger logger;
    public final Preferences preferences;
    public final Files files;
    /**
     * The game last read under "savedGame".
     */
    public byte[] data;

    public SaveStore(LoggerFactory loggerFactory, Preferences preferences, Files files) {
        this.logger = loggerFactory.getLogger(SaveStore.class);
        this.preferences = preferences;
        this.files = files;
    }

    /**
     * The form SwitchingProvider3 builds it in: the preferences handle and a file store; the bus
     * is not used.
     */
    public SaveStore(LoggerFactory loggerFactory, EventBus<?> bus, PreferencesHandle preferences, Files files) {
        // Only the handle's preferences field is kept; the handle itself is not stored.
        this(loggerFactory, preferences.preferences, files);
    }

    /**
     * The key is the id with "save_" in front, so id "3" gives "save_3". The same id therefore
     * always reaches the same file and preference entry.
     */
    public String keyFor(String id) {
        return "save_" + id;
    }

    /**
     * Byte contents by key.
     */
    public interface Files {
        byte[] load(String key);

        void save(String key, byte[] content);
    }

    /**
     * Files in the app's local storage, one per key.
     */
    public static class LocalFiles implements Files, persistence.AutosaveStore.Storage {
        @Override
        public byte[] load(String key) {
            // libGDX's readBytes throws a GdxRuntimeException when no file exists under that key.
            return Gdx.files.local(key).readBytes();
        }

        @Override
        public void save(String key, byte[] content) {
            // Passing false for append makes each save overwrite the whole file instead of adding
            // to it.
            Gdx.files.local(key).writeBytes(content, false);
        }
    }
}
