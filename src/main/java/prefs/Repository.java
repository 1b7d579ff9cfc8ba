package prefs;

/**
 * A preferences repository; only passed along.
 */
public class Repository {
}
