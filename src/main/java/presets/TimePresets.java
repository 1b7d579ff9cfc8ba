package presets;

/**
 * The time presets a screen factory provides; they hold nothing.
 */
public class TimePresets {
}
