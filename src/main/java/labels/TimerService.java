/*
 * Gives a side's display name and its win text.
 */
package labels;

import com.rensalix.serializable.side.GameSide;

/**
 * The names of the sides as shown to the player.
 */
public interface TimerService {
  String sideName(GameSide side);

  String winMessage(GameSide side);
}
