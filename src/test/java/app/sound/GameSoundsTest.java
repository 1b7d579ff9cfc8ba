/*
 * Plays a game in the started app and treats a sound file's presence in the asset manager as proof
 * that it was played. The test picks the third sound set, whose capture and refused-move sounds
 * come from its own files rather than the base ones. It then shows that a muted move plays
 * nothing, and that unmuting brings the sounds back through to the game's end.
 */
package app.sound;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.GameApplication;
import board.screen.GameBoardStage;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.rensalix.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sounds of the started app's game: each is played from the chosen sound set, unless muted.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSoundsTest {
  private GameHost host;

  private GameBoardStage<?, ?, ?, ?> stage() {
    return ((GameApplication) host.listener).stage;
  }

  /** The sound player loads a file the first time it plays it. */
  private boolean played(String file) {
    return stage().context.assetManager.isLoaded(file);
  }

  private void move(int fromRow, int fromColumn, int toRow, int toColumn) {
    host.tapCell(fromRow, fromColumn).tapCell(toRow, toColumn);
  }

  @Test
  public void clicksMovesCapturesAndTheEndPlayTheChosenSetsSoundsAndMutedNoneDo() {
    host = GameHost.launch().startGame(800, 480);
    stage().showSoundSetChooser();
    host.step("key:UNKNOWN");
    // Index 2 is the third sound set; the tap itself plays tapMenu.mp3.
    host.tap((Actor) stage().soundSetChooser.buttons.get(2));
    assertTrue(played("tapMenu.mp3"));
    stage().showMainScreen();

    move(3, 4, 4, 4);
    assertTrue(played("action.mp3"));
    move(7, 4, 6, 4);
    move(4, 4, 5, 4);
    // Gote's pawn on 6,4 captures Sente's pawn that has just reached 5,4.
    move(6, 4, 5, 4);
    assertTrue(played("capturedVi.mp3"));
    assertFalse(played("captured.mp3"));

    stage().toggleMute();
    // Unloading action.mp3 lets the check below tell whether a muted move loads it again.
    stage().context.assetManager.unload("action.mp3");
    move(3, 0, 4, 0);
    // Moving Gote's piece from 7,0 to 3,0 is refused, which would play noMoveVi.mp3 if unmuted.
    move(7, 0, 3, 0);
    assertFalse(played("action.mp3"));
    assertFalse(played("noMoveVi.mp3"));

    stage().toggleMute();
    // With sound back on, the same refused move loads noMoveVi.mp3.
    move(7, 0, 3, 0);
    assertTrue(played("noMoveVi.mp3"));
    stage().resign();
    host.step("key:UNKNOWN");
    assertTrue(played("gameOver.mp3"));
  }
}
