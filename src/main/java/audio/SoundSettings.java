/*
 * Reads the mute flag from the preferences it was given.
 */
package audio;

import com.badlogic.gdx.Preferences;

/**
 * The mute setting, kept in the preferences.
 */
public class SoundSettings {
    public final Preferences preferences;

    public SoundSettings(Preferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns whether sound is muted.
     */
    public boolean applyMute() {
        // An absent "mute" key reads as false, so sound stays on until something stores true.
        return preferences.getBoolean("mute", false);
    }
}
