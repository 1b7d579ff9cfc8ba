/*
 * Wraps one int level, stored as given; no range is checked.
 */
package app.screen;

/**
 * Which feature level the app runs at; the menu shows its feature button at level 3.
 */
public class FeatureLevel {
    public final int level;

    public FeatureLevel(int level) {
        this.level = level;
    }
}
