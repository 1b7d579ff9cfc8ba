/*
 * Checks the online and information screens of the started app: the online menu, account, profile
 * stats, leaderboard, tutorial slideshow, scripted demo, network messages and daily challenge. The
 * before method launches the host at 800x480 and keeps the app, its typed stage and the game
 * services' call log, which every services request appends one string to. Tests drive the stage
 * through menu steps or direct stage calls. They then assert either the logged calls or the
 * screen's text dump; the screen helper takes an UNKNOWN key step before the dump so pending work
 * has rendered.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.GameApplication;
import app.launcher.DeferredTask;
import app.provider.ScriptedOpponent;
import app.provider.ShogiGameController;
import board.BoardActor;
import board.screen.GameBoardStage;
import challenges.ChallengeLauncher;
import com.rensalix.GameHost;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import events.ActionEvent;
import events.Event;
import events.Subscription;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import leaderboards.LeaderboardId;
import multiplayer.Match;
import com.rensalix.serializable.settings.GameSettingsType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import screens.LeaderboardEntry;
import screens.Scoreboard;

/**
 * The online menu, leaderboard, stats, tutorial slideshow, demo and daily challenge of the started
 * app. The game services are the stand-in: never signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineScreensTest {
  private GameHost host;
  private GameApplication app;
  private GameBoardStage<ShogiPieceType, Cell, Dimension, ShogiPieceMove> stage;
  /**
   * Holds the same list object as the services, so calls made after setup show here without
   * reading it again.
   */
  private List<String> calls;

  @Before
  public void start() {
    host = GameHost.launch().startGame(800, 480);
    app = (GameApplication) host.listener;
    stage = app.stage;
    calls = stage.context.gameServices.calls;
  }

  private String screen() {
    host.step("key:UNKNOWN");
    return host.screen();
  }

  @Test
  public void onlineMenuButtonsAndStageCallsReachTheGameServices() {
    // step returns the host, so steps chain.
    host.step("key:MENU").step("Online");
    String screen = host.screen();
    assertTrue(screen, screen.contains("label \"Play Online\"") && screen.contains("button \"Current Games\""));
    host.step("Quick Game");
    host.step("Current Games");
    // Quick Game logs playOnline and Current Games logs showInvitations, in tap order.
    assertEquals(Arrays.asList("playOnline", "showInvitations"), calls);
    host.step("New Game");
    // New Game on the online menu logs no services call.
    assertEquals(2, calls.size());

    // Off the online menu, play and invitations do nothing.
    stage.showMainScreen();
    stage.playOnline();
    stage.showMatchInvitations();
    // The remaining calls reach the services from any screen; the leaderboard calls log TOTAL by
    // its enum name and "daily" as given.
    stage.showAchievements();
    stage.showSavedGames();
    stage.showAllLeaderboards();
    stage.showStats();
    stage.showLeaderboard(LeaderboardId.TOTAL, false);
    stage.showLeaderboardById("daily", true);
    assertEquals(Arrays.asList("playOnline", "showInvitations", "showAchievements", "showSavedGames",
        "showAllLeaderboards", "showStats", "showLeaderboard TOTAL", "showLeaderboardById daily"), calls);
  }

  @Test
  public void networkMessageStartsAnOnlineGameOnlyForItsMatch() {
    Match match = new Match();
    match.matchId = "m1";
    // With false, the message leaves the game two-player with no custom settings; only the call
    // with true switches the type to NETWORK.
    stage.onNetworkMessage(match, false);
    assertEquals(null, stage.context.settings.get().getCustomSettings());
    assertEquals(GameSettingsType.TWO_PLAYER, stage.context.settings.get().getType());
    stage.onNetworkMessage(match, true);
    assertEquals(GameSettingsType.NETWORK, stage.context.settings.get().getType());
  }

  @Test
  public void accountReachesTheGameServices() {
    host.step("key:MENU").step("Account");
    // Account logs exactly one call, showAccount.
    assertEquals(Arrays.asList("showAccount"), calls);
  }

  @Test
  public void profileShowsTheRankAndTheNextRanksScoreFromTheAccount() {
    host.step("key:MENU").step("Profile");
    assertSame(stage.statsScreen, stage.getScreen());
    // Opening the profile asks the services for the TOTAL score; from that score the stats show
    // Beginner and 0 of the 1000 needed for the next rank.
    assertTrue(calls.toString(), calls.contains("score TOTAL"));
    String screen = host.screen();
    assertTrue(screen, screen.contains("label \"Beginner\"\n  label \"0 / 1000\"\n"));
  }

  @Test
  public void leaderboardListsItsEntries() {
    stage.showScoreboardScreen();
    assertSame(stage.scoreboardScreen, stage.getScreen());
    Scoreboard scores = new Scoreboard();
    scores.title = "Weekly";
    // Two entries: rank 1 scores 1000/1 = 1000 and rank 2 scores 1000/2 = 500.
    for (int rank = 1; rank <= 2; rank++) {
      LeaderboardEntry entry = new LeaderboardEntry();
      entry.rank = rank;
      entry.score = 1000 / rank;
      entry.name = "Player " + rank;
      scores.entries.add(entry);
    }
    stage.showScoreboard(scores);
    String screen = screen();
    assertTrue(screen, screen.contains("label \"Weekly\"\n"));
    // Each entry renders as three labels in the order rank, score, name, and entries follow list
    // order.
    assertTrue(screen, screen.contains("label \"#1\"\n  label \"1000\"\n  label \"Player 1\"\n"
        + "  label \"#2\"\n  label \"500\"\n  label \"Player 2\"\n"));
  }

  @Test
  public void slideshowShowsItsFirstSlideStepsOnAndLeavesAfterTheLast() {
    stage.showReplay();
    // host.screen() is only the failure message; screen() steps first, so the first slide has been
    // drawn.
    assertTrue(host.screen(), screen().contains("image Slide1.jpeg"));
    host.step(">");
    assertTrue(host.screen(), host.screen().contains("image Slide2.jpeg"));
    host.step("<");
    // From slide 2 the first back reaches slide 1 and the second keeps slide 1, so going back
    // never leaves the first slide.
    host.step("<");
    assertTrue(host.screen(), host.screen().contains("image Slide1.jpeg"));

    PlaylistScreen slides = (PlaylistScreen) stage.getScreen();
    // After show(15), one more forward step leaves the slideshow for another screen.
    slides.show(15);
    host.step(">");
    assertNotSame(slides, stage.getScreen());
  }

  @Test
  public void demoPlaysItsScriptedMovesOnTheBoard() {
    ScriptedOpponent demo = new ScriptedOpponent(
        new ShogiGameController(stage.context.loggerFactory, app.game), true);
    demo.play(stage);
    // Each play call makes one scripted move, so two calls leave step at 2.
    demo.play(stage);
    host.step("key:UNKNOWN");
    BoardActor<?, ?, ?> board = (BoardActor<?, ?, ?>) stage.board;
    // The first move, c4-c5, pushed the third file's pawn; the bishop came out to c4.
    assertEquals("FirstPawn", board.cells.get(Cell.of(4, 2)).getName());
    assertEquals("FirstBishop", board.cells.get(Cell.of(3, 2)).getName());
    assertEquals(2, demo.step);
  }

  @Test
  public void dailyChallengeStartsTheCurrentChallengeGame() {
    List<Event> events = new ArrayList<>();
    stage.context.eventBus.subscribe(new Subscription(e -> e instanceof ActionEvent, (Event e) -> events.add(e)));
    // Running the task directly starts the current challenge; the key step after it lets the stage
    // switch to the game screen.
    new DeferredTask(new ChallengeLauncher(app.challenges), 2).run();
    host.step("key:UNKNOWN");
    assertEquals("currentchallenge", stage.context.settings.get().getCustomSettings());
    // The first ActionEvent after the launch has code 1.
    assertEquals(1, ((ActionEvent) events.get(0)).code);
    assertSame(stage.gameScreen, stage.getScreen());
  }
}
