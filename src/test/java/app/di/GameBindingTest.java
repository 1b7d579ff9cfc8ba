package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import app.provider.ShogiGame;
import com.rensalix.GameHost;
import com.rensalix.serializable.side.GameSide;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The started app's game binding (ScopedProvider id 2): each get is a new game that, once reset,
 * stands in the start position with FIRST to move and its 30 opening moves.
 */
@RunWith(RobolectricTestRunner.class)
public class GameBindingTest {
  @Test
  public void eachGetIsANewGameInTheStartPosition() {
    GameHost host = GameHost.launch();
    ShogiGame game = host.component.gameProvider.get();
    assertNotSame(game, host.component.gameProvider.get());
    game.reset();
    assertEquals(GameSide.FIRST, game.getCurrentSide());
    assertEquals(30, game.getLegalMoves().size());
  }
}
