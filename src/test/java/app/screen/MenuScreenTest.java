/*
 * Drives the started app through its menu, new-game page and setup screens with the host's taps
 * and key steps, then checks which screen shows, the stored settings, board cells, the move list
 * and the clocks. Each test first calls start, which launches the host at 800x480 and wraps the
 * computer's engine factory. The wrapper records every difficulty asked for in asked and then lets
 * the original factory build the engine. Assertions read the live stage, game and settings through
 * the app, so they always see the state the last step left.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.GameApplication;
import app.provider.ShogiGame;
import android.content.DialogInterface;
import board.screen.GameBoardStage;
import com.rensalix.GameHost;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The menu, the new-game page and the setups of the started app, played by taps and keys. The
 * computer's engine is a stand-in that plays the first legal move, since the engine issue is not
 * on this branch.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
  private GameHost host;
  /**
   * Filled by the wrapper from start, in call order, with one entry per engine built; an empty
   * list means no engine was requested.
   */
  private final List<AIDifficulty> asked = new ArrayList<>();

  private GameApplication app() {
    // host is null until start runs, so every helper here needs start to have been called first.
    return (GameApplication) host.listener;
  }

  private GameBoardStage<?, ?, ?, ?> stage() {
    return app().stage;
  }

  private void start() {
    host = GameHost.launch().startGame(800, 480);
    // The original factory is captured before it is replaced so the wrapper can delegate to it;
    // reading app().computer.engines inside the lambda would reach the wrapper itself and recurse.
    ai.EngineFactory engines = app().computer.engines;
    app().computer.engines = difficulty -> {
      asked.add(difficulty);
      return engines.create(difficulty);
    };
  }

  private TwoPlayerBoardGameSettings settings() {
    // Read on each call, so calls before and after Play see the settings in force at that moment.
    return app().context.settings.get();
  }

  @Test
  public void onePlayerGameFromTheMenuGetsTheComputersReplyAndKeepsTheChoices() {
    start();
    host.step("key:MENU");
    assertSame(stage().menuScreen, stage().getScreen());
    host.step("New Game");
    assertSame(stage().historyScreen, stage().getScreen());
    host.step("One Player");
    OnePlayerGameScreen setup = (OnePlayerGameScreen) stage().onePlayerScreen;
    assertSame(setup, stage().getScreen());
    // Medium is the setup's preselection before any game has chosen otherwise.
    assertEquals("Medium", setup.difficultySelect.getSelected());
    setup.difficultySelect.setSelected("Easy");
    setup.timerSelect.setSelected("5 minutes");
    // Play stores the chosen settings and opens the game; the assertion below expects Easy, 5
    // minutes and the default side to become EASY, TIME_5 and FIRST.
    host.step("Play");

    assertSame(stage().gameScreen, stage().getScreen());
    assertEquals(TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, AIDifficulty.EASY, TimeConstraints.TIME_5),
        settings());
    // The first tap selects the pawn at row 3, column 4, and the second moves it one row forward
    // to row 4.
    host.tapCell(3, 4);
    host.tapCell(4, 4);
    assertEquals("FirstPawn", host.piece(4, 4));
    ShogiGame game = app().game;
    // A single EASY entry shows that exactly one engine was built for the reply, at the chosen
    // difficulty.
    assertEquals(List.of(AIDifficulty.EASY), asked);
    // Two moves: the player's pawn push, then the computer's reply, which hands the turn back to
    // FIRST.
    assertEquals(2, game.moves.size());
    assertEquals(GameSide.FIRST, game.getCurrentSide());
    assertTrue(host.screen(), host.screen().contains("label \"Sente to move\""));
    // The computer's move is on the board: one of its pieces left its start cell.
    assertEquals("Second", host.piece(game.moves.get(1).getToCell().getRow(), game.moves.get(1).getToCell().getColumn())
        .substring(0, 6));

    // The clock counts the side to move down from five minutes.
    app().ticker.update(1f);
    // update(1f) advances one second and only the side to move is charged, so FIRST drops from 300
    // to 299 and SECOND stays at 300.
    assertEquals(299, app().computer.match.remaining.getRemainingSeconds(GameSide.FIRST));
    assertEquals(300, app().computer.match.remaining.getRemainingSeconds(GameSide.SECOND));

    // Back on the setup, the game's choices show selected.
    host.step("key:MENU");
    host.step("New Game");
    host.step("One Player");
    // The setup object is reused on each visit, so the reference taken on the first visit reads
    // the restored choices.
    assertEquals("Easy", setup.difficultySelect.getSelected());
    assertEquals("5 minutes", setup.timerSelect.getSelected());
    // Sente is the label for FIRST, the side stored in the settings above.
    assertEquals("Sente", setup.sideSelect.getSelected());
  }

  @Test
  public void playingSecondLetsTheComputerOpenAndItsPiecesTakeNoTaps() {
    start();
    ai.EngineFactory engines = app().computer.engines;
    // With no factory the computer, playing FIRST, cannot move, so the taps below show the player
    // as Gote cannot move Sente's pawn: it stays at 3,0 and no move is recorded.
    app().computer.engines = null;
    host.step("key:MENU");
    host.step("New Game");
    host.step("One Player");
    ((OnePlayerGameScreen) stage().onePlayerScreen).sideSelect.setSelected("Gote");
    host.step("Play");
    host.tapCell(3, 0);
    host.tapCell(4, 0);
    assertEquals("FirstPawn", host.piece(3, 0));
    assertTrue(app().game.moves.isEmpty());

    // Restoring the factory and calling onTurn lets the computer open; the UNKNOWN key step lets
    // the stage apply the move before the count is read.
    app().computer.engines = engines;
    app().computer.onTurn();
    host.step("key:UNKNOWN");
    assertEquals(1, app().game.moves.size());
    // MEDIUM because the difficulty select was left at its default; only this one request was
    // recorded.
    assertEquals(List.of(AIDifficulty.MEDIUM), asked);
    // After the computer opens as FIRST, the turn passes to SECOND, the player.
    assertEquals(GameSide.SECOND, app().game.getCurrentSide());
  }

  @Test
  public void twoPlayerGameLetsBothSidesMoveInTurnWithTheClockRunning() {
    start();
    host.step("key:MENU");
    host.step("New Game");
    host.step("Two Player");
    TwoPlayerGameSetup setup = (TwoPlayerGameSetup) stage().twoPlayerScreen;
    assertSame(setup, stage().getScreen());
    setup.timerSelect.setSelected("1 minute");
    host.step("Play");
    assertEquals(GameSettingsType.TWO_PLAYER, settings().getType());
    // The label "1 minute" maps to TIME_1.
    assertEquals(TimeConstraints.TIME_1, settings().getTimeConstraints());

    host.tapCell(3, 4);
    host.tapCell(4, 4);
    // Nobody replies in a two-player game, so after Sente's push the label names Gote.
    assertTrue(host.screen().contains("label \"Gote to move\""));
    app().ticker.update(1f);
    host.tapCell(7, 4);
    host.tapCell(6, 4);
    assertEquals("SecondPawn", host.piece(6, 4));
    assertTrue(host.screen().contains("label \"Sente to move\""));
    app().ticker.update(1f);
    assertEquals(59, app().computer.match.remaining.getRemainingSeconds(GameSide.FIRST));
    // Each side is charged only on its own turn: the first update ran on Gote's turn and the
    // second on Sente's, so both drop from 60 to 59.
    assertEquals(59, app().computer.match.remaining.getRemainingSeconds(GameSide.SECOND));
    // A two-player game never asks for an engine.
    assertTrue(asked.isEmpty());
  }

  @Test
  public void resignEndsTheGameForTheSideToMoveAndRestartBringsTheStartBack() {
    start();
    host.tapCell(3, 4);
    host.tapCell(4, 4);
    // After Sente's push it is Gote's turn, so the resignation ends the game for Gote and the
    // label reads Sente wins.
    stage().resign();
    host.step("key:UNKNOWN");
    assertTrue(host.screen(), host.screen().contains("label \"Sente wins\""));
    host.tapCell(7, 4);
    host.tapCell(6, 4);
    // Once the game is over, taps no longer move pieces: Gote's pawn is still on 7,4.
    assertEquals("SecondPawn", host.piece(7, 4));

    stage().restartGame();
    // The key step lets the restart settle before the board and move list are checked.
    host.step("key:UNKNOWN");
    assertTrue(app().game.moves.isEmpty());
    assertEquals("FirstPawn", host.piece(3, 4));
    assertEquals(".", host.piece(4, 4));
    assertTrue(host.screen().contains("label \"Sente to move\""));
    host.tapCell(3, 4);
    host.tapCell(4, 4);
    // The New button also clears the move list, here after one fresh move.
    host.step("New");
    assertTrue(app().game.moves.isEmpty());
  }

  @Test
  public void theGameButtonOpensTheMenuBackLeavesItAndOnTheGameScreenAsksBeforeExiting() {
    start();
    host.step("Game");
    assertSame(stage().menuScreen, stage().getScreen());
    // BACK from the menu returns to the game screen.
    host.step("key:BACK");
    assertSame(stage().gameScreen, stage().getScreen());
    host.step("key:MENU");
    // Home from the menu also lands on the game screen.
    host.step("Home");
    assertSame(stage().gameScreen, stage().getScreen());
    host.step("key:MENU");
    host.step("Sound");
    // Sound toggles muting, and its button then reads Muted.
    assertTrue(host.screen().contains("button \"Muted\""));

    host.step("key:BACK");
    // The first BACK leaves the menu; the second, on the game screen, raises the exit dialog
    // rather than leaving.
    host.step("key:BACK");
    ShadowAlertDialog dialog = Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals("Exit game?", dialog.getMessage().toString());
    // The activity keeps running until the dialog is confirmed.
    assertFalse(host.activity.isFinishing());
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // settle lets the click's effects run before finishing is checked.
    host.settle();
    assertTrue(host.activity.isFinishing());
  }
}
