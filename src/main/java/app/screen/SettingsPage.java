/*
 * Base screen for pages that take saved game settings through applySettings.
 */
package app.screen;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

public abstract class SettingsPage extends AbstractScreen {

  public abstract void applySettings(TwoPlayerBoardGameSettings settings);
}
