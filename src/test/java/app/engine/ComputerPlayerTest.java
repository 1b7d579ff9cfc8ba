/*
 * Takes the engine factory from the component of a launched GameHost. For each difficulty it plays
 * two plies on a fresh start position, FIRST then SECOND in GameSide order. Each ply asks a newly
 * created engine for a move under a three-second profile and applies it through the controller.
 */
package app.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.EngineFactory;
import app.provider.ShogiGame;
import app.provider.ShogiGameController;
import app.provider.ShogiGameTest;
import com.rensalix.GameHost;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;
import logging.LoggerFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The one-player game's computer player, from the engine factory the started app's component
 * binds: at every difficulty it answers the start position, and the reply after it, legally.
 */
@RunWith(RobolectricTestRunner.class)
public class ComputerPlayerTest {
  @Test
  public void everyDifficultyAnswersWithALegalMove() {
    EngineFactory factory = GameHost.launch().component.engineFactoryProvider.get();
    for (AIDifficulty difficulty : AIDifficulty.values()) {
      ShogiGame game = ShogiGameTest.newGame();
      ShogiGameController controller = new ShogiGameController(new LoggerFactory(), game);
      for (GameSide side : GameSide.values()) {
        // Confirms the previous ply passed the turn, so each side is asked only on its own turn.
        assertEquals(side, game.getCurrentSide());
        PieceMove move = factory.create(difficulty).chooseMove(controller, side,
            TwoPlayerMutableTimeProfile.create(3, 3));
        // The difficulty and the move go into the failure message, which shows which level
        // answered illegally.
        assertTrue(difficulty + " " + move, game.isLegal(move));
        controller.applyAndDiff(move);
      }
    }
  }
}
