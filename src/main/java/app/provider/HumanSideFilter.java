/*
 * Filters by game settings alone: accept ignores the piece and returns true only in a one-player
 * game where the human plays the second side.
 */
package app.provider;

import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.side.GameSide;

import config.SettingsHolder;
import display.Filter;
import piece.PieceKind;

public final class HumanSideFilter implements Filter {

  @Override
  public final boolean accept(PieceKind kind) {
    // Settings are read through the holder on every call, so a change of game type or side takes
    // effect on the next accept.
    return settings.get().getType()
        == GameSettingsType.ONE_PLAYER
        && settings.get().getHumanSide() == GameSide.SECOND;
  }

  public HumanSideFilter(SettingsHolder settings) {
    this.settings = settings;
  }
  public final SettingsHolder settings;
}
