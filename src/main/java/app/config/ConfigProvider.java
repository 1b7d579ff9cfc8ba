package app.config;

/**
 * The config lookups the game screen factory holds; only passed along.
 */
public class ConfigProvider {
}
