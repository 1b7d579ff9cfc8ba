/*
 * Plays shogi moves on the started game screen by tapping cells, then checks the pieces, the
 * status labels, the promotion panel, check and checkmate. The start helper launches the app and,
 * when given a layout, hands it to play. Play sets the layout on the game, starts a new game and
 * steps once so the stage redraws before cells are read. In a layout string, uppercase letters are
 * FIRST's pieces and lowercase letters are SECOND's, as the moves below show, and the first string
 * is row 10.
 */
package board.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import actors.ImageButton;
import app.core.GameApplication;
import app.screen.MainScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.rensalix.GameHost;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The game screen of the started app, played by taps at the cells' places on the screen. Rows of
 * a layout run from row 10 (SECOND's hand) down to row 0 (FIRST's hand); FIRST moves up.
 */
@RunWith(RobolectricTestRunner.class)
public class GameBoardStageTest {
  private GameHost host;

  private GameApplication app() {
    return (GameApplication) host.listener;
  }

  private GameHost start(String... layout) {
    host = GameHost.launch().startGame(800, 480);
    if (layout.length > 0) {
      play(layout);
    }
    return host;
  }

  /** A new game from the layout, as the game model takes it. */
  private void play(String... layout) {
    app().game.customLayout = layout;
    app().stage.newGame();
    host.step("key:UNKNOWN");
  }

  private int count(String text) {
    String screen = host.screen();
    // Counts regex matches in the screen dump. Split with limit -1 keeps trailing empty parts, so
    // n matches always give n+1 parts, even when the dump ends with a match.
    return screen.split(text, -1).length - 1;
  }

  @Test
  public void startShowsTheBoardAndTapsPlayOnlyLegalMoves() {
    start();
    assertSame(app().stage.gameScreen, app().stage.getScreen());
    String screen = host.screen();
    // A full starting set is 40 pieces, and all are on the board, since both hand rows are checked
    // empty below.
    assertEquals(screen, 40, count("image (First|Second)"));
    assertTrue(screen, screen.contains("label \"Sente to move\"") && screen.contains("label \"Move 1\""));
    assertEquals(screen, 4, count("  button "));
    for (int column = 0; column < 9; column++) {
      assertEquals(".", host.piece(0, column));
      assertEquals(".", host.piece(10, column));
    }

    // A pawn cannot move two squares, so this pair of taps changes nothing and Sente still moves.
    host.tapCell(3, 4);
    host.tapCell(5, 4);
    assertEquals("FirstPawn", host.piece(3, 4));
    assertEquals(".", host.piece(5, 4));
    assertTrue(host.screen().contains("Sente to move"));

    host.tapCell(3, 4);
    host.tapCell(4, 4);
    assertEquals(".", host.piece(3, 4));
    assertEquals("FirstPawn", host.piece(4, 4));
    assertTrue(host.screen().contains("label \"Gote to move\""));
    assertTrue(host.screen().contains("label \"Move 2\""));
    // Not the mover's piece: a tap on it selects nothing.
    host.tapCell(2, 1);
    host.tapCell(3, 1);
    assertEquals("FirstBishop", host.piece(2, 1));

    host.step("key:BACK");
    ShadowAlertDialog dialog = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals("Exit game?", dialog.getMessage().toString());

    // The unset state changes no button.
    app().stage.gameScreen.setState(MainScreen.UNSET_STATE);
    assertEquals(MainScreen.UNSET_STATE, app().stage.gameScreen.state);
    assertEquals(4, count("  button "));
  }

  @Test
  public void captureGoesToTheHandDropsBackAndPromotesOnChoice() {
    start(".........", "k........", ".........", ".........", "..S......", "....p....",
        "....P....", ".........", ".........", "........K", ".........");
    host.tapCell(4, 4);
    host.tapCell(5, 4);
    assertEquals("FirstPawn", host.piece(5, 4));
    // The captured pawn lands in some column of row 0 and the loop finds it. If none is found,
    // hand stays -1 and the next line fails.
    int hand = -1;
    for (int column = 0; column < 9; column++) {
      if (!host.piece(0, column).equals(".")) {
        hand = column;
      }
    }
    assertEquals("FirstPawn", host.piece(0, hand));
    // SECOND's king steps aside and then back, so turns alternate around FIRST's drop from hand
    // onto (3, 6).
    host.tapCell(9, 0);
    host.tapCell(9, 1);
    host.tapCell(0, hand);
    host.tapCell(3, 6);
    assertEquals("FirstPawn", host.piece(3, 6));
    assertEquals(".", host.piece(0, hand));
    host.tapCell(9, 1);
    host.tapCell(9, 0);

    host.tapCell(6, 2);
    // Moving the silver into row 7 offers promotion, so the stage shows the preview panel instead
    // of finishing the move.
    host.tapCell(7, 2);
    Group panel = app().stage.previewPanel;
    assertSame(panel, app().stage.getScreen());
    List<Button> tiles = new ArrayList<>();
    collect(panel, tiles);
    // There are two tiles: the first is checked by default, and tapping the second gives the
    // promoted silver.
    assertEquals(2, tiles.size());
    assertTrue(((ImageButton) tiles.get(0)).state.checked);
    host.tap(tiles.get(1));
    assertSame(app().stage.gameScreen, app().stage.getScreen());
    assertEquals("FirstPromotedSilver", host.piece(7, 2));
    assertTrue(host.screen().contains("Gote to move"));
  }

  private static void collect(Group group, List<Button> out) {
    for (Actor child : group.getChildren()) {
      if (child instanceof Button) {
        out.add((Button) child);
      } else if (child instanceof Group) {
        collect((Group) child, out);
      }
    }
  }

  @Test
  public void checkIsToldAndCheckmateEndsInput() {
    start(".........", "k........", "..G......", ".........", ".........", ".........",
        ".........", ".........", ".........", "........K", ".........");
    // Moving from (8, 2) to (8, 1), the gold attacks SECOND's king at (9, 0). The king then takes
    // it.
    host.tapCell(8, 2);
    host.tapCell(8, 1);
    assertTrue(host.screen(), host.screen().contains("label \"Gote to move - Check!\""));
    host.tapCell(9, 0);
    host.tapCell(8, 1);
    assertEquals("SecondKing", host.piece(8, 1));

    play(".........", "k........", ".........", "G........", ".........", "L........",
        ".........", ".........", ".........", "........K", ".........");
    host.tapCell(7, 0);
    host.tapCell(8, 0);
    assertTrue(app().game.getOutcome().isFinished());
    assertTrue(host.screen(), host.screen().contains("label \"Checkmate! Sente wins\""));
    // After the game ends, neither side's taps move a piece, so only the mating move is recorded.
    host.tapCell(9, 0);
    host.tapCell(9, 1);
    host.tapCell(1, 8);
    host.tapCell(2, 8);
    assertEquals("SecondKing", host.piece(9, 0));
    assertEquals("FirstKing", host.piece(1, 8));
    assertEquals(1, app().game.moves.size());
  }
}
