package prefs;

/**
 * The preferences the stats and online menu screens are given; they hold nothing.
 */
public class GamePreferences {
}
