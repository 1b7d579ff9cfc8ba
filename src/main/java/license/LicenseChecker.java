package license;

/**
 * The licence checker a screen factory provides; it holds nothing.
 */
public class LicenseChecker {
}
