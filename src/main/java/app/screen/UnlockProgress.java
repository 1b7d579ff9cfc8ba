package app.screen;

/**
 * The coin wallet, under the name the avatar and board choosers' factories give it.
 */
public interface UnlockProgress extends DisplaySettings {
}
