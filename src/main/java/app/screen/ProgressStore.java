package app.screen;

/**
 * The coin wallet, under the name the theme and piece-set choosers give it.
 */
public interface ProgressStore extends DisplaySettings {
}
