package app.config;

/**
 * The app configuration; only passed along.
 */
public class Config {
}
