/*
 * The two licences a build can run under: free or paid.
 */
package app.config;

/**
 * The licence the game runs under.
 */
public enum LicenseType {
    FREE,
    PAID
}
