/*
 * A single-method supplier of the current game's settings object.
 */
package config;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/**
 * Gives the settings of the game being played.
 */
public interface SettingsHolder {
  TwoPlayerBoardGameSettings get();
}
