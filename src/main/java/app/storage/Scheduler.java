/*
 * Records keys as true booleans in the given preferences and reports whether a key was recorded;
 * each add is flushed at once, so it survives a restart.
 */
package app.storage;

import com.badlogic.gdx.Preferences;

/**
 * A set of keys kept in preferences: a key once added stays.
 */
public class Scheduler {
    public final Preferences preferences;

    public Scheduler(Preferences preferences) {
        this.preferences = preferences;
    }

    public boolean contains(String key) {
        // A key that was never added reads as false, so an unknown key counts as absent.
        return preferences.getBoolean(key, false);
    }

    public void add(String key) {
        preferences.putBoolean(key, true);
        preferences.flush();
    }
}
