package prefs;

import com.badlogic.gdx.Preferences;

/**
 * The handle of the game's stored preferences, passed to the screens that keep choices.
 */
public class Preferences2 {
    public final Preferences preferences;

    public Preferences2(Preferences preferences) {
        this.preferences = preferences;
    }
}
