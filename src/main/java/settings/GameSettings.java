package settings;

/**
 * The game settings; only passed along.
 */
public class GameSettings {
}
