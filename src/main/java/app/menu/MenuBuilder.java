package app.menu;

/**
 * Builds the desktop menu bar; only passed along.
 */
public interface MenuBuilder {
}
