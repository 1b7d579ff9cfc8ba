/*
 * The contract a screen uses to react to turn changes and to ask how many players there are and
 * which sides the AI controls.
 */
package presenter;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.rensalix.serializable.side.GameSide;

/**
 * Presents a game: its players and turn changes.
 */
public interface GamePresenter {
  void onTurnChanged(GameSide side, Group group);

  int playerCount();

  boolean isAiControlled(GameSide side);
}
