package app.storage;

import com.badlogic.gdx.Preferences;

/**
 * The saved games' store: the preferences they are kept in and the last game read from them.
 */
public class SaveStore {
    public final Preferences storage;
    public String data;

    public SaveStore(Preferences storage) {
        this.storage = storage;
    }
}
