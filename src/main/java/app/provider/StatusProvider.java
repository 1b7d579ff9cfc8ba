/*
 * Reports a notation level and, when the state is a ShogiGame, the position text produced by
 * toSfen from the game's SfenSession.
 */
package app.provider;

import sfen.SfenSession;
import status.NotationMode;

public class StatusProvider implements NotationMode {

  public StatusProvider(ShogiGameState state) {
    // Only a ShogiGame is kept. Any other state leaves game null, which getLevel reports as level
    // 1 instead of 3.
    if (state instanceof ShogiGame) {
      game = (ShogiGame) state;
    } else {
      game = null;
    }
  }

  @Override
  public int getLevel() {
    int level;
    if (game == null) {
      level = 1;
    } else {
      level = 3;
    }
    return level;
  }

  @Override
  public String getText() {
    // Expects game to be set. When the constructor got another state type, reading sfenContext
    // throws NullPointerException.
    final SfenSession session = game.sfenContext;
    return session.position.toSfen(session.config.bitboards, true, false, 0, "-");
  }

  public final ShogiGame game;
}
