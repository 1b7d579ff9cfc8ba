package app.services;

/**
 * A settings service; only passed along.
 */
public class Settings {
}
