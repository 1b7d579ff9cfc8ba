/*
 * An enum of run targets with two checks. isDesktop is true for OSX and DESKTOP, and isWeb only
 * for HTML. GOOGLE, AMAZON, GOOGLE_INSTANT and IOS answer false to both.
 */
package app.platform;

/**
 * The store or system the game runs on.
 */
public enum Platform {
    GOOGLE,
    AMAZON,
    GOOGLE_INSTANT,
    IOS,
    OSX,
    DESKTOP,
    HTML;

    public boolean isDesktop() {
        return this == OSX || this == DESKTOP;
    }

    public boolean isWeb() {
        return this == HTML;
    }
}
