/*
 * colors is not final, so picking a theme swaps the whole ThemeColors object.
 */
package theming;

/**
 * The theme in force: its colours change when the player picks another theme.
 */
public class LocalScreen {
    public ThemeColors colors;

    public LocalScreen(ThemeColors colors) {
        this.colors = colors;
    }
}
