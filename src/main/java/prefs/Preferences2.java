package prefs;

/**
 * The handle of the game's stored preferences, passed to the screens that keep choices.
 */
public class Preferences2 {
}
