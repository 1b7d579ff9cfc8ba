package storage;

import com.badlogic.gdx.Preferences;

/**
 * Placeholder for a later issue: it only carries what the board stage reads.
 */
public class SaveSlots {
    public final Preferences preferences;

    public SaveSlots(Preferences preferences) {
        this.preferences = preferences;
    }

    public String slotKey(String slot) {
        return "save_" + slot;
    }
}
