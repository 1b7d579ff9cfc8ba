package app.locale;

/**
 * Stores localizations; only passed along.
 */
public class LocalizationStorage {
}
