package app.menu;

/**
 * Builds the desktop menu bar; only passed along so far.
 */
public interface MenuBuilder {
}
