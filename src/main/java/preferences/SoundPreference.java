/*
 * Reads the sound setting from libGDX Preferences each time it is asked.
 */
package preferences;

import com.badlogic.gdx.Preferences;

/**
 * Sound is on unless the stored "mute" flag is set.
 */
public class SoundPreference {
    public final Preferences preferences;

    public SoundPreference(Preferences preferences) {
        this.preferences = preferences;
    }

    public boolean isEnabled() {
        // A missing mute key counts as false, so sound starts enabled.
        return !preferences.getBoolean("mute", false);
    }
}
