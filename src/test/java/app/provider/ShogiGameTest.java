/*
 * Each test builds its own game with newGame and plays through a ShogiGameController, whose play
 * helpers assert that a move is legal before calling applyAndDiff. The string helpers turn diffs,
 * boards, hands and legal-move sets into text, so a whole state compares in one assertion. moveSet
 * is also how the live game and the plain ShogiGame2 are checked against each other. Layouts list
 * row 10 first and row 0 last, one character per column, uppercase for FIRST.
 */
package app.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.piece.PieceTypeFactory;
import app.result.CheckStatus;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import diff.MoveDiff;
import gamestate.MoveResult;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import logging.LoggerFactory;
import org.junit.Test;
import piece.PlacedPiece;

/**
 * Plays shogi through the live game (ShogiGame) and its controller, built as the component builds
 * them. Cells are (row, column): FIRST starts on rows 1-3 and moves up; rows 0 and 10 hold hands.
 */
public class ShogiGameTest {
  private static final LoggerFactory LOGGERS = new LoggerFactory();

  /**
   * A live game as the component builds it, reset to the start position or to a custom layout.
   */
  public static ShogiGame newGame(String... layout) {
    // Uses the setup and piece-rule singletons from the two holders. customLayout is set before
    // reset, which is the call that lays out the pieces.
    ShogiGame game = new ShogiGame(
        (InitialBoardSetup) InitialBoardSetupProvider.BoardSetupHolder.INSTANCE.get(),
        (PieceTypeFactory) GameRulesProvider.InstanceHolder.INSTANCE.get(), LOGGERS);
    if (layout.length > 0) {
      game.customLayout = layout;
    }
    game.reset();
    return game;
  }

  private static Cell at(int row, int column) {
    return Cell.of(row, column);
  }

  private static MoveResult play(ShogiGameController controller, PieceMove move) {
    // Fails the test on an illegal move before the controller applies it, so later assertions
    // never run on a position the rules forbid.
    assertTrue(controller.state.isLegal(move));
    return controller.applyAndDiff(move);
  }

  private static MoveResult play(ShogiGameController controller, int r1, int c1, int r2, int c2) {
    return play(controller, controller.state.createMove(at(r1, c1), at(r2, c2)));
  }

  /**
   * Writes each PlacedPiece as its kind followed by its coordinate, space-separated in list order,
   * for example "FIRST_BISHOP(0,3) FIRST_BISHOP(8,7)".
   */
  private static String cells(List<?> pieces) {
    StringBuilder text = new StringBuilder();
    for (Object placed : pieces) {
      PlacedPiece<?> piece = (PlacedPiece<?>) placed;
      text.append(piece.piece).append(piece.coordinate).append(' ');
    }
    return text.toString().trim();
  }

  /**
   * The board as kind ids, cell by cell, hands included.
   */
  private static String board(ShogiGameState game) {
    StringBuilder text = new StringBuilder();
    // Two boards compare equal only if every cell the dimension yields holds the same type id.
    for (Cell cell : game.getDimension()) {
      text.append(game.getBoard().getTypeId(cell)).append(',');
    }
    return text.toString();
  }

  /**
   * Joins every type's hand count in enum order; a string of only zeros, which the tests match
   * with "0+", means both hands are empty.
   */
  private static String hands(ShogiGameState game) {
    StringBuilder text = new StringBuilder();
    for (ShogiPieceType type : ShogiPieceType.values()) {
      text.append(game.getCapturedCount(type));
    }
    return text.toString();
  }

  @Test
  public void startPositionHasThirtyMovesAndItsSfen() {
    ShogiGame game = newGame();
    ShogiGameController controller = new ShogiGameController(LOGGERS, game);
    assertEquals(GameSide.FIRST, game.getCurrentSide());
    // FIRST has 30 legal moves at the start; StatusProvider reports level 3 and an SFEN with black
    // to move, no hands and move 1.
    assertEquals(30, controller.legalMoves().size());
    StatusProvider status = new StatusProvider(game);
    assertEquals(3, status.getLevel());
    assertEquals("lnsgkgsnl/1r5b1/ppppppppp/9/9/9/PPPPPPPPP/1B5R1/LNSGKGSNL b - 1", status.getText());

    // A pawn steps one cell, not two; a side moves only its own pieces and not onto them.
    assertFalse(game.isLegal(game.createMove(at(3, 4), at(5, 4))));
    assertFalse(game.isLegal(game.createMove(at(7, 4), at(6, 4))));
    assertFalse(game.isLegal(game.createMove(at(1, 0), at(3, 0))));
    MoveResult step = play(controller, 3, 4, 4, 4);
    // A plain step appears only in diff.moved, with no added, removed or changed pieces and no
    // promotion prompt; the SFEN then shows white to move at move 2.
    assertEquals("FIRST_PAWN(4,4)", cells(step.diff.moved));
    assertTrue(step.diff.added.isEmpty() && step.diff.removed.isEmpty() && step.diff.changed.isEmpty());
    assertTrue(step.promptOptions.isEmpty());
    assertEquals(GameSide.SECOND, game.getCurrentSide());
    assertEquals("lnsgkgsnl/1r5b1/ppppppppp/9/9/4P4/PPPP1PPPP/1B5R1/LNSGKGSNL w - 2", status.getText());
  }

  @Test
  public void captureGoesToTheHandPromotesOnChoiceAndDropsBack() {
    ShogiGame game = newGame();
    ShogiGameController controller = new ShogiGameController(LOGGERS, game);
    String start = board(game);
    play(controller, 3, 2, 4, 2);
    play(controller, 7, 6, 6, 6);

    // The bishop takes the bishop in the zone: the taken piece turns side into the hand and the
    // mover is asked whether to promote.
    MoveResult capture = play(controller, 2, 1, 8, 7);
    // The taken bishop, now FIRST's, moves to FIRST's hand cell (0,3) and is also listed in
    // changed because it switched sides; FIRST's own bishop lands on (8,7).
    assertEquals("FIRST_BISHOP(0,3) FIRST_BISHOP(8,7)", cells(capture.diff.moved));
    assertEquals("FIRST_BISHOP(0,3)", cells(capture.diff.changed));
    assertEquals(List.of(ShogiPieceType.FIRST_BISHOP, ShogiPieceType.FIRST_HORSE), capture.promptOptions);
    assertEquals(1, game.getCapturedCount(ShogiPieceType.FIRST_BISHOP));
    // The turn stays with FIRST while the promotion choice is pending, and an ordinary move such
    // as the pawn on (3,0) is refused until the choice is made.
    assertEquals(GameSide.FIRST, game.getCurrentSide());
    assertFalse(game.isLegal(game.createMove(at(3, 0), at(4, 0))));
    // Choosing FIRST_HORSE changes the piece in place, and only then does the turn pass.
    MoveResult promotion = play(controller, game.createPromotionMove(ShogiPieceType.FIRST_HORSE));
    assertEquals("FIRST_HORSE(8,7)", cells(promotion.diff.changed));
    assertTrue(promotion.diff.moved.isEmpty() && promotion.promptOptions.isEmpty());
    assertEquals(GameSide.SECOND, game.getCurrentSide());

    // The silver takes the horse back: it goes to the other hand as a plain bishop.
    MoveResult recapture = play(controller, 9, 6, 8, 7);
    // A captured horse loses its promotion: it appears as SECOND_BISHOP on (10,3), SECOND's hand
    // cell for bishops.
    assertEquals("SECOND_SILVER(8,7) SECOND_BISHOP(10,3)", cells(recapture.diff.moved));
    assertEquals(1, game.getCapturedCount(ShogiPieceType.SECOND_BISHOP));

    // The bishop in hand drops from its hand cell.
    ShogiPieceMove drop = ShogiPieceMove.drop(ShogiPieceType.FIRST_BISHOP, at(5, 4));
    // drop starts the move at the hand cell for the piece's kind, so a FIRST bishop drop comes
    // from (0,3).
    assertEquals(at(0, 3), drop.getFromCell());
    assertTrue(drop.isDropMove());
    MoveResult dropped = play(controller, drop);
    assertEquals("FIRST_BISHOP(5,4)", cells(dropped.diff.moved));
    assertEquals(0, game.getCapturedCount(ShogiPieceType.FIRST_BISHOP));
    assertNull(game.getBoard().get(at(0, 3)));
    // White to move, one bishop in white's hand, move 6: the promotion choice did not count as a
    // move of its own.
    assertEquals("lnsgkg1nl/1r5s1/pppppp1pp/6p2/4B4/2P6/PP1PPPPPP/7R1/LNSGKGSNL w b 6",
        new StatusProvider(game).getText());

    // Six plays but only five undos, because the capture and its promotion choice undo as one
    // step; after that nothing is left to undo and the start position returns.
    for (int i = 0; i < 5; i++) {
      assertTrue(game.undo());
    }
    assertFalse(game.canUndo());
    assertEquals(start, board(game));
    assertTrue(hands(game).matches("0+"));
    assertEquals(GameSide.FIRST, game.getCurrentSide());
    assertEquals(30, game.getLegalMoves().size());
  }

  @Test
  public void secondGameFirstMoveUndoRestoresEmptyHands() {
    ShogiGame live = newGame();
    // The plain game is built from the live game's setup and piece factory and reset on its own,
    // so both games begin from the same position.
    ShogiGame2 plain = new ShogiGame2(live.boardSetup, live.pieceTypeFactory, LOGGERS);
    plain.reset();
    int[][] bishopTrade = {{3, 2, 4, 2}, {7, 6, 6, 6}, {2, 1, 8, 7}};
    // After the bishop trade, a reset, one pawn step and its undo, the hands must be empty rather
    // than holding the bishop taken before the reset.
    for (ShogiGameState game : List.<ShogiGameState>of(live, plain)) {
      String start = board(game);
      for (int[] m : bishopTrade) {
        game.applyMove(game.createMove(at(m[0], m[1]), at(m[2], m[3])));
      }
      game.applyMove(game.createPromotionMove(ShogiPieceType.FIRST_HORSE));
      assertEquals(1, game.getCapturedCount(ShogiPieceType.FIRST_BISHOP));
      game.reset();
      game.applyMove(game.createMove(at(3, 4), at(4, 4)));
      assertTrue(game.undo());
      assertTrue(hands(game).matches("0+"));
      assertEquals(start, board(game));
      assertEquals(30, game.getLegalMoves().size());
    }

    // A reset onto a custom layout empties the hands too.
    for (int[] m : bishopTrade) {
      plain.applyMove(plain.createMove(at(m[0], m[1]), at(m[2], m[3])));
    }
    // plain stands at the start after the loop's undo, so the trade replays and leaves a bishop in
    // hand, with its promotion unchosen, before the reset onto DROP_RULES.
    plain.customLayout = DROP_RULES;
    plain.reset();
    assertTrue(hands(plain).matches("0+"));
  }

  @Test
  public void aFlippedBoardPreparesTheGeometryOfTheSideDrawnForTheTurn() {
    // Apart from a supplier that always answers true and a cache, every dependency is null; a
    // FIRST turn must still fill secondSideGeometry.
    ShogiBoardPresenter presenter = new ShogiBoardPresenter(LOGGERS, null, null, null, null,
        () -> true, null, null, null, null, new cache.SimpleCache<>());
    presenter.onTurnChanged(GameSide.FIRST, null);
    assertNotNull(presenter.secondSideGeometry);
  }

  /**
   * SECOND's king in the corner, FIRST's gold and bishop guarding its way out, and a pawn to take
   * for the hand. Rows are listed from row 10 down to row 0.
   */
  private static final String[] DROP_RULES = {
      ".........",
      "k........",
      ".........",
      ".G......p",
      ".........",
      "....pB...",
      "....P....",
      ".........",
      ".........",
      "........K",
      ".........",
  };

  @Test
  public void pawnDropsKeepTheTwoPawnAndDropMateRules() {
    // Here SECOND's king is on (9,0), with SECOND pawns on (5,4) and (7,8). FIRST has a gold on
    // (7,1), a bishop on (5,5), a pawn on (4,4) and its king on (1,8).
    ShogiGame game = newGame(DROP_RULES);
    ShogiGameController controller = new ShogiGameController(LOGGERS, game);
    // FIRST's pawn takes on (5,4), which gives FIRST a pawn in hand; SECOND then moves its other
    // pawn, so FIRST is to move again.
    play(controller, 4, 4, 5, 4);
    play(controller, 7, 8, 6, 8);
    assertEquals(1, game.getCapturedCount(ShogiPieceType.FIRST_PAWN));
    // File 4 already holds FIRST's pawn on (5,4), so a drop on (3,4) would put two FIRST pawns in
    // one file.
    ShogiPieceMove secondPawnInFile = ShogiPieceMove.drop(ShogiPieceType.FIRST_PAWN, at(3, 4));
    // A pawn on (8,0) would check the king and be covered by the gold. The gold also holds (8,1),
    // and the bishop's diagonal reaches (9,1), so the drop would mate.
    ShogiPieceMove mate = ShogiPieceMove.drop(ShogiPieceType.FIRST_PAWN, at(8, 0));
    ShogiPieceMove free = ShogiPieceMove.drop(ShogiPieceType.FIRST_PAWN, at(3, 0));
    ShogiGame2 plain = new ShogiGame2(game);
    for (ShogiGameState state : List.<ShogiGameState>of(game, plain)) {
      assertFalse(state.isLegal(secondPawnInFile));
      assertFalse(state.isLegal(mate));
      assertTrue(state.isLegal(free));
    }
    assertEquals(moveSet(game), moveSet(plain));
    // The mating drop must not even be listed as a move from the pawn's hand cell (0,8).
    assertFalse(moveSet(game).contains("(0,8)>(8,0)"));
  }

  /**
   * FIRST's rook can take a gold for the hand; the pawn on row 8 must promote on row 9.
   */
  private static final String[] MATE = {
      ".........",
      "....k....",
      "..P......",
      "....P...p",
      "......g..",
      ".........",
      ".........",
      ".........",
      "......R..",
      "K........",
      ".........",
  };

  @Test
  public void checkIsToldAndCheckmateEndsTheGame() {
    ShogiGame game = newGame(MATE);
    ShogiGameController controller = new ShogiGameController(LOGGERS, game);
    // FIRST's rook on (2,6) takes the gold on (6,6). SECOND's king stands on (9,4), and FIRST's
    // pawns stand on (8,2) and (7,4).
    play(controller, 2, 6, 6, 6);
    assertEquals(1, game.getCapturedCount(ShogiPieceType.FIRST_GOLD));
    play(controller, 7, 8, 6, 8);
    // A pawn reaching row 9 is promoted with no prompt, and the diff lists it as changed.
    MoveResult forced = play(controller, 8, 2, 9, 2);
    assertEquals("FIRST_PROMOTED_PAWN(9,2)", cells(forced.diff.changed));
    assertTrue(forced.promptOptions.isEmpty());
    play(controller, 6, 8, 5, 8);

    // A gold on (8,3) checks the king without ending the game; undo clears the check and returns
    // the gold to FIRST's hand.
    play(controller, ShogiPieceMove.drop(ShogiPieceType.FIRST_GOLD, at(8, 3)));
    assertTrue(game.isChecked());
    assertEquals(at(9, 4), game.getCheckedKingCell());
    assertEquals(CheckStatus.NONE, game.getOutcome());
    assertTrue(game.undo());
    assertFalse(game.isChecked());
    assertEquals(1, game.getCapturedCount(ShogiPieceType.FIRST_GOLD));

    // On (8,4), covered by the pawn on (7,4), the gold mates: FIRST wins, and neither rule
    // implementation lists a move for SECOND.
    play(controller, ShogiPieceMove.drop(ShogiPieceType.FIRST_GOLD, at(8, 4)));
    assertTrue(game.isChecked());
    assertTrue(game.getOutcome().isFinished());
    assertEquals(GameSide.FIRST, game.getOutcome().winner);
    assertTrue(game.getLegalMoves().isEmpty());
    assertEquals(moveSet(game), moveSet(new ShogiGame2(game)));
  }

  @Test
  public void checkByAMoveAwaitingItsPromotionPointsAtTheCheckedKing() {
    ShogiGame game = newGame(".........", "....k....", ".........", "...S.....", ".........",
        ".........", ".........", ".........", ".........", "....K....", ".........");
    ShogiGameController controller = new ShogiGameController(LOGGERS, game);
    // The silver entering row 8 is offered promotion and already checks the king on (9,4) while
    // the choice is pending.
    MoveResult choice = play(controller, 7, 3, 8, 3);
    assertEquals(List.of(ShogiPieceType.FIRST_SILVER, ShogiPieceType.FIRST_PROMOTED_SILVER), choice.promptOptions);
    assertTrue(game.isChecked());
    assertEquals(at(9, 4), game.getCheckedKingCell());
    // Declining promotion leaves a plain silver on (8,3), still giving check.
    play(controller, game.createPromotionMove(ShogiPieceType.FIRST_SILVER));
    assertEquals(ShogiPieceType.FIRST_SILVER, game.getBoard().get(at(8, 3)));
    assertEquals(at(9, 4), game.getCheckedKingCell());
  }

  @Test
  public void fourfoldRepetitionEndsTheGameWithoutAWinner() {
    // Each side's rook steps out and back, a four-ply cycle that returns the layout to where it
    // began.
    ShogiGame game = newGame(".........", "....k...r", ".........", ".........", ".........",
        ".........", ".........", ".........", "R........", "....K....", ".........");
    int[][] cycle = {{2, 0, 3, 0}, {9, 8, 8, 8}, {3, 0, 2, 0}, {8, 8, 9, 8}};
    // Twelve plies make three cycles, so the starting position occurs for the fourth time only on
    // the last ply; before that the outcome must stay NONE.
    for (int i = 0; i < 12; i++) {
      assertEquals(CheckStatus.NONE, game.getOutcome());
      int[] m = cycle[i % 4];
      game.applyMove(game.createMove(at(m[0], m[1]), at(m[2], m[3])));
    }
    // Repetition yields the CHECKMATE status with a null winner.
    assertEquals(CheckStatus.CHECKMATE, game.getOutcome());
    assertNull(game.getOutcome().winner);
  }

  @Test
  public void plainRulesAgreeWithThePortOnLegalMoves() {
    ShogiGame game = newGame();
    int[][] line = {{3, 2, 4, 2}, {7, 6, 6, 6}, {2, 1, 8, 7}, {-1}, {9, 6, 8, 7}, {3, 6, 4, 6},
        {8, 1, 8, 3}, {1, 6, 2, 6}, {6, 6, 5, 6}};
    for (int[] m : line) {
      // A one-element entry is the promotion choice, made as FIRST_HORSE; the others give from and
      // to cells.
      if (m.length == 1) {
        game.applyMove(game.createPromotionMove(ShogiPieceType.FIRST_HORSE));
      } else {
        game.applyMove(game.createMove(at(m[0], m[1]), at(m[2], m[3])));
      }
      // The two implementations are compared only at positions where neither hand holds a piece.
      if (game.getCapturedPieces().isEmpty()) {
        assertEquals(moveSet(game), moveSet(new ShogiGame2(game)));
      }
    }
  }

  /**
   * Legal moves as "from>to", and again with "+" where they may promote. (The live game also
   * lists a forced promotion as a move without one, which it then promotes.)
   */
  private static Set<String> moveSet(ShogiGameState game) {
    Set<String> moves = new TreeSet<>();
    for (ShogiPieceMove move : game.getLegalMoves()) {
      // Each move is keyed by its cells' text, for example "(3,4)>(4,4)"; a move that may promote
      // adds a second key ending in "+", and the sorted set drops duplicates.
      moves.add(move.getFromCell() + ">" + move.getToCell());
      if (move.getPromotionStatus() == ShogiPieceMove.PromotionStatus.YES) {
        moves.add(move.getFromCell() + ">" + move.getToCell() + "+");
      }
    }
    return moves;
  }
}
