package app.provider;

import sfen.SfenSession;
import status.NotationMode;

public class StatusProvider implements NotationMode {

  /**
   * Only a ShogiGame is kept; any other state leaves game null.
   */
  public StatusProvider(ShogiGameState state) {
    if (state instanceof ShogiGame) {
      game = (ShogiGame) state;
    } else {
      game = null;
    }
  }

  @Override
  public int getLevel() {
    int _result;
    if (game == null) {
      _result = 1;
    } else {
      _result = 3;
    }
    return _result;
  }

  @Override
  public String getText() {
    final SfenSession session = game.sfenContext;
    final String _result = session.position.toSfen(session.config.bitboards, true, false, 0, "-");
    return _result;
  }

  public final ShogiGame game;
}
