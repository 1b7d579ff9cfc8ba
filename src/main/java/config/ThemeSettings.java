package config;

/**
 * The theme settings; only passed along.
 */
public class ThemeSettings {
}
