/*
 * Runs a scripted sequence across six successive play calls. It restarts, applies three batches of
 * fixed moves straight to the controller's game state, starts a new game, then switches to the
 * history screen and opens the one-player setup. The step counter advances after each call and
 * wraps to 0, so the cycle repeats. Later batches depend on the position reached by earlier ones,
 * so the order of steps, and of moves within each step, must stay as written.
 */
package app.provider;

import oblanex.CellParser;
import board.screen.GameBoardStage;
import board.screen.Opponent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.serializable.shogi.ShogiPieceMove;
import com.rensalix.serializable.shogi.ShogiPieceType;
import com.rensalix.serializable.tile.Cell;

import java.util.Random;

@AutoFactory
public class ScriptedOpponent implements Opponent {

  @Override
  public void play(final GameBoardStage<?, ?, ?, ?> stage) {
    // Each call runs exactly one case, chosen by the current step.
    switch (step) {
      case 0:
        // Reseeds the random source with the value it was created with, so every cycle begins from
        // the same random state.
        random.setSeed(173593L);
        stage.restartGame();
        break;
      case 1:
        // Moves go straight into controller.state, not through the stage, so the stage is told to
        // redraw only at the end of the batch.
        playMove("c4", "c5");
        playMove("b8", "b7");
        playMove("c2", "d3");
        playMove("b7", "b6");
        playMove("b3", "c4");
        playMove("e10", "f9");
        playMove("h3", "e3");
        playMove("d10", "e9");
        playMove("e2", "f3");
        playMove("c10", "d9");
        playMove("f3", "g3");
        playMove("c8", "c7");
        playMove("d4", "d5");
        playMove("d9", "c8");
        playMove("d3", "d4");
        stage.refreshView();
        break;
      case 2:
        playMove("a8", "a7");
        playMove("a4", "a5");
        playMove("c8", "b7");
        playMove("g2", "f3");
        playMove("c7", "c6");
        playMove("e3", "c3");
        playMove("b9", "c9");
        playMove("c4", "d3");
        playMove("g8", "g7");
        playMove("a2", "a3");
        playMove("c6", "c5");
        playMove("d4", "c5");
        playMove("h9", "d5");
        playMove("c5", "d4");
        playMove("c9", "c3");
        // A promotion choice is applied as a move of its own, right after the preceding move.
        promoteTo(ShogiPieceType.SECOND_DRAGON);
        stage.refreshView();
        break;
      case 3:
        playMove("d4", "c3");
        playMove("c11", "b9");
        playMove("d3", "c4");
        playMove("d5", "c4");
        promoteTo(ShogiPieceType.SECOND_HORSE);
        playMove("b2", "c4");
        playMove("d11", "g8");
        playMove("d1", "f5");
        playMove("b7", "c8");
        playMove("c1", "d10");
        playMove("c8", "d7");
        playMove("e4", "e5");
        playMove("b6", "b5");
        playMove("d10", "c10");
        promoteTo(ShogiPieceType.FIRST_DRAGON);
        playMove("b9", "b8");
        playMove("b4", "b5");
        playMove("b8", "b5");
        playMove("i1", "d9");
        playMove("b5", "b3");
        promoteTo(ShogiPieceType.SECOND_DRAGON);
        stage.refreshView();
        break;
      case 4:
        stage.startNewGame();
        break;
      case 5:
        // The history screen is set first, then the one-player setup is opened.
        stage.setScreen(stage.historyScreen);
        stage.openOnePlayerSetup();
        break;
    }
    // After step 5 the counter becomes (5 + 1) % 6 = 0, so the next call restarts the game.
    step = (step + 1) % 6;
  }

  @Override
  public boolean isAutoPlay() {
    return autoPlay;
  }

  public ScriptedOpponent(
      @Provided ShogiGameController controller,
      boolean autoPlay
  ) {
    this.controller = controller;
    this.autoPlay = autoPlay;
  }

  /**
   * Parses both cells with CellParser and applies a deciding move; any legality handling is left
   * to applyMove.
   */
  public final void playMove(String from, String to) {
    final Cell srcCell = CellParser.parse(from);
    final Cell destCell = CellParser.parse(to);
    final ShogiPieceMove move = ShogiPieceMove.deciding(
        srcCell,
        destCell
    );
    controller.state.applyMove(move);
  }

  public final void promoteTo(final ShogiPieceType piece) {
    final ShogiPieceMove move = ShogiPieceMove.promoteTo(piece);
    controller.state.applyMove(move);
  }

  public final boolean autoPlay;
  public final ShogiGameController controller;
  public final Random random = new Random(173593L);

  /**
   * Index of the next case to run, kept in the range 0 to 5.
   */
  public int step = 0;
}
