/*
 * Board handler bound to a stage and a button; each tap passes the tapped cell and that button to
 * the board input's select.
 */
package board.screen;

import callback.BoardHandler;

import com.rensalix.serializable.tile.Coordinate;

/**
 * A tap on a board cell selects it on the board input.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TapHandler implements BoardHandler {
    public final GameBoardStage stage;
    public final int count;
    public final int button;

    public TapHandler(GameBoardStage stage, int count, int button) {
        this.stage = stage;
        this.count = count;
        this.button = button;
    }

    @Override
    public void accept(Object cell, Object point) {
        // The cell arrives as Object and is cast to Coordinate, so any other type throws
        // ClassCastException.
        stage.context.boardInput.select((Coordinate) cell, button, false, false);
    }
}
