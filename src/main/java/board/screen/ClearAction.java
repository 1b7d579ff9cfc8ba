/*
 * Serves both as a board handler and as a plain task on one stage.
 */
package board.screen;

import callback.BoardHandler;

import com.rensalix.serializable.tile.Coordinate;

/**
 * Selects on the analysis board; as a callback, returns to the game screen.
 */
@SuppressWarnings("rawtypes")
public final class ClearAction implements BoardHandler, Runnable {
    public final GameBoardStage stage;

    public ClearAction(GameBoardStage stage) {
        this.stage = stage;
    }

    @Override
    public void accept(Object cell, Object point) {
        // The cell argument must be a Coordinate; the point argument is ignored.
        stage.analysisScreen.selectCell((Coordinate) cell);
    }

    @Override
    public void run() {
        // When run as a task, it switches the stage to its main screen.
        stage.showMainScreen();
    }
}
