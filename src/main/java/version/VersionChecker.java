package version;

/**
 * Checks the app version; only passed along.
 */
public class VersionChecker {
}
