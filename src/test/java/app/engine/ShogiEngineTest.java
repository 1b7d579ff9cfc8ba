/*
 * Builds engines through SearchFactory and asks them for moves on custom layouts, checking the
 * captures and mates that follow. It then tests MoveOrderer and ShogiSearchPolicy directly on
 * copies of a game. Layout strings list row 10 first and row 0 last, one character per column;
 * uppercase letters are FIRST's pieces.
 */
package app.engine;

import static app.provider.ShogiGameTest.newGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.Engine;
import app.provider.DifficultySettings;
import app.provider.SearchEngineProvider;
import app.provider.SearchFactory;
import app.provider.ShogiGame;
import app.provider.ShogiGame2;
import app.provider.ShogiGameController;
import app.provider.ViewModule;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.timecontrol.TimeProfile;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;
import events.ExecutorEventBus;
import gametree.Edge;
import java.util.List;
import logging.LoggerFactory;
import lookup.Table;
import org.junit.Test;

/**
 * The computer player as SearchFactory builds it (the factory the component binds), asked for moves
 * on the live game; and the move ordering and search policy of the tree search. Cells are (row,
 * column); FIRST starts on rows 1-3 and moves up; rows 0 and 10 hold hands.
 */
public class ShogiEngineTest {
  private static final LoggerFactory LOGGERS = new LoggerFactory();
  /**
   * Six seconds left: the time manager gives a move 200 ms.
   */
  private static final TimeProfile TIMED = TwoPlayerMutableTimeProfile.create(6, 6);

  /**
   * Each call builds its own settings, factory and lookup table from a new ViewModule, so no
   * engine state is shared between tests; the bus runs posts inline.
   */
  private static Engine engine(AIDifficulty difficulty) {
    ViewModule module = new ViewModule();
    SearchFactory factory = new SearchFactory(new DifficultySettings(module), LOGGERS,
        new ExecutorEventBus<>(Runnable::run), (Table) new SearchEngineProvider(module).get());
    return factory.create(difficulty);
  }

  /**
   * Asks the engine for the move of the side to move, checks it is legal and plays it.
   */
  private static ShogiPieceMove play(Engine engine, ShogiGame game, TimeProfile profile) {
    ShogiPieceMove move = (ShogiPieceMove) engine.chooseMove(
        new ShogiGameController(LOGGERS, game), game.getCurrentSide(), profile);
    assertTrue(game.isLegal(move));
    game.applyMove(move);
    return move;
  }

  @Test
  public void takesAnUndefendedPiece() {
    ShogiGame game = newGame(".........", "....k....", ".........", ".........", ".........",
        "R.....g..", ".........", ".........", ".........", "....K....", ".........");
    // FIRST's rook on (5,0) sees SECOND's lone gold on (5,6) along row 5; taking it puts the gold
    // in FIRST's hand, where it is counted as FIRST_GOLD.
    assertEquals(Cell.of(5, 6), play(engine(AIDifficulty.HARD), game, TIMED).getToCell());
    assertEquals(1, game.getCapturedCount(ShogiPieceType.FIRST_GOLD));
  }

  /**
   * SECOND takes a gold, then mates by dropping it on the king's head, covered by its pawn.
   */
  @Test
  public void matesInOneByADropAtTheLowestLevel() {
    ShogiGame game = newGame(".........", "....k....", ".........", ".........", ".........",
        "G.......r", ".........", "....p....", ".........", "....K...L", ".........");
    // FIRST's lance steps, SECOND's rook on (5,8) takes the gold on (5,0), and the lance steps
    // again. SECOND then moves with a gold in hand and its pawn on (3,4), two rows above FIRST's
    // king on (1,4).
    game.applyMove(game.createMove(Cell.of(1, 8), Cell.of(2, 8)));
    game.applyMove(game.createMove(Cell.of(5, 8), Cell.of(5, 0)));
    game.applyMove(game.createMove(Cell.of(2, 8), Cell.of(3, 8)));
    // Even VERY_EASY, with no time limit, must choose the drop onto (2,4), the cell directly above
    // the king.
    ShogiPieceMove drop = play(engine(AIDifficulty.VERY_EASY), game,
        TwoPlayerMutableTimeProfile.createNoTimeLimit());
    assertTrue(drop.isDropMove());
    assertEquals(ShogiPieceType.SECOND_GOLD, game.getBoard().get(Cell.of(2, 4)));
    assertEquals(GameSide.SECOND, game.getOutcome().winner);
  }

  /**
   * The rook mates in three plies (it enters the zone as a dragon; any reply; mate), which depth 3
   * (EASY) sees: each call searches its own position, to the full depth.
   */
  @Test
  public void matesInTwoWithASecondCallOnTheNewPosition() {
    ShogiGame game = newGame(".........", "..g.....k", ".........", "........P", "..P......",
        ".....R...", ".........", ".........", ".........", "....K....", ".........");
    Engine engine = engine(AIDifficulty.EASY);
    play(engine, game, TIMED);
    // SECOND replies with its first legal move, whatever it is, so the second call has to find the
    // mate from the position that reply leaves.
    game.applyMove(game.getLegalMoves().get(0));
    play(engine, game, TIMED);
    assertTrue(game.getOutcome().isFinished());
    assertEquals(GameSide.FIRST, game.getOutcome().winner);
  }

  @Test
  public void moveOrdererKeepsEighteenBoardMovesAndSixDropsBestFirst() {
    ShogiGame game = newGame();
    ShogiGameController controller = new ShogiGameController(LOGGERS, game);
    // Both bishops are exchanged, so FIRST may drop one anywhere; then the pawns meet.
    int[][] line = {{3, 2, 4, 2}, {7, 6, 6, 6}, {2, 1, 8, 7}, {-1}, {9, 6, 8, 7}, {3, 6, 4, 6},
        {6, 6, 5, 6}};
    // A one-element entry is the promotion choice after the bishop capture, made as the unpromoted
    // FIRST_BISHOP. Four-element entries give from row, from column, to row and to column.
    for (int[] m : line) {
      game.applyMove(m.length == 1 ? game.createPromotionMove(ShogiPieceType.FIRST_BISHOP)
          : game.createMove(Cell.of(m[0], m[1]), Cell.of(m[2], m[3])));
    }
    // Ordering runs on a ShogiGame2 that the search policy copies from the controller. The
    // legal-move count taken before and after shows that ordering leaves the copy's moves as they
    // were.
    ShogiGame2 copy = (ShogiGame2) new ShogiSearchPolicy().copyState(controller);
    int legal = copy.getLegalMoves().size();
    List<Edge> ordered = new MoveOrderer(new PieceValues()).orderMoves(copy);
    assertEquals(legal, copy.getLegalMoves().size());
    int drops = 0;
    for (int i = 0; i < ordered.size(); i++) {
      drops += ((ShogiPieceMove) ordered.get(i)).isDropMove() ? 1 : 0;
      assertTrue(i == 0 || ordered.get(i - 1).getValue() >= ordered.get(i).getValue());
    }
    // FIRST's only piece in hand is the bishop it captured, so every drop is a bishop drop; 6 of
    // the 24 ordered moves are drops and 18 are board moves.
    assertEquals(6, drops);
    assertEquals(24, ordered.size());
    // Best first: the pawn that takes a pawn.
    assertEquals(Cell.of(5, 6), ((ShogiPieceMove) ordered.get(0)).getToCell());
    // The pawn capture on (5,6) must rank strictly above the rest, not tie for first place.
    assertTrue(ordered.get(0).getValue() > ordered.get(1).getValue());
  }

  @Test
  public void searchPolicyCapsTheDepthAtThreeWithThreeMovesOrFewer() {
    ShogiSearchPolicy policy = new ShogiSearchPolicy();
    ShogiGameController cornered = new ShogiGameController(LOGGERS, newGame(".........",
        "........k", ".........", ".........", ".........", ".........", ".........",
        ".........", ".........", "K........", "........."));
    ShogiGameController withPawn = new ShogiGameController(LOGGERS, newGame(".........",
        "........k", ".........", ".........", ".........", ".........", ".........",
        ".....P...", ".........", "K........", "........."));
    // FIRST's king, alone on (1,0), has three moves, so the cap gives the smaller of the requested
    // depth and 3: 9 becomes 3, and 2 stays 2.
    assertEquals(3, cornered.legalMoves().size());
    assertEquals(3, policy.limitDepth(cornered, 9));
    assertEquals(2, policy.limitDepth(cornered, 2));
    // A FIRST pawn on (3,5) adds a fourth move, and above three moves the requested depth of 9
    // comes back unchanged.
    assertEquals(4, withPawn.legalMoves().size());
    assertEquals(9, policy.limitDepth(withPawn, 9));
  }
}
