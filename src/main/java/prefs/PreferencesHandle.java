/*
 * Wraps one libGDX Preferences object so screens can be handed it as a type of its own.
 */
package prefs;

import com.badlogic.gdx.Preferences;

/**
 * The handle of the game's stored preferences, passed to the screens that keep choices.
 */
public class PreferencesHandle {
    public final Preferences preferences;

    public PreferencesHandle(Preferences preferences) {
        this.preferences = preferences;
    }
}
