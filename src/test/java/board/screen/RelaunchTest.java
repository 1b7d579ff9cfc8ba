/*
 * Checks what survives host.relaunch: that the tutorial is not shown again, the saved game with
 * its turn, and the stored background, board and piece-set choices. Each is read back through the
 * stage after the relaunch.
 */
package board.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.GameApplication;
import board.BoardActor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.rensalix.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app closed and opened again on the same device: the game and the stored choices come back.
 */
@RunWith(RobolectricTestRunner.class)
public class RelaunchTest {
  private GameHost host;

  private GameBoardStage<?, ?, ?, ?> stage() {
    return ((GameApplication) host.listener).stage;
  }

  private Object texture(Image image) {
    // Both the background and the board image draw from a TextureRegionDrawable. The texture is
    // returned for an instance comparison with the asset manager's.
    return ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture();
  }

  @Test
  public void theFirstStartShowsTheTutorialAndTheNextDoesNot() {
    // Unlike startGame, show leaves the first-start tutorial up, so its first slide is on screen.
    host = GameHost.launch().show(800, 480);
    assertTrue(host.screen(), host.screen().contains("image Slide1.jpeg"));
    host.step("Back");
    assertSame(stage().gameScreen, stage().getScreen());
    host.relaunch();
    assertSame(stage().gameScreen, stage().getScreen());
  }

  @Test
  public void theSavedGameComesBackOnTheGameScreenAndTakesTheNextMove() {
    host = GameHost.launch().startGame(800, 480);
    host.tapCell(3, 4);
    host.tapCell(4, 4);
    host.relaunch();
    assertSame(stage().gameScreen, stage().getScreen());
    assertEquals("FirstPawn", host.piece(4, 4));
    assertEquals(".", host.piece(3, 4));
    // SECOND moving its pawn shows that the turn was restored along with the pieces.
    host.tapCell(7, 4);
    host.tapCell(6, 4);
    assertEquals("SecondPawn", host.piece(6, 4));
    host.step("key:MENU");
    assertSame(stage().menuScreen, stage().getScreen());
  }

  @Test
  public void theStoredBackgroundBoardAndPieceSetShowAfterRelaunch() {
    host = GameHost.launch().startGame(800, 480);
    Preferences settings = stage().context.soundSettings.preferences;
    settings.putString("theme", "background_kids.jpg");
    settings.putString("boardTexture", "shogiBoardOak.png");
    settings.putString("boardPieceSet", "_kanji_brown");
    // flush persists the three values before the relaunch reads them back.
    settings.flush();
    host.relaunch();
    assertSame(stage().context.assetManager.get("background_kids.jpg"), texture(stage().background));
    assertSame(stage().context.assetManager.get("shogiBoardOak.png"),
        texture(((BoardActor<?, ?, ?>) stage().board).boardImage));
    assertEquals("FirstPawn_kanji_brown", host.piece(3, 4));
  }
}
