/*
 * Board handler whose mode picks what a touch does; the stage and button are bound at
 * construction.
 */
package board.screen;

import callback.BoardHandler;

import com.rensalix.serializable.tile.Coordinate;

/**
 * A touch on the board, by mode: 0 down (the tap that follows selects), 1 up (ends a drag on the
 * cell let go on).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TouchHandler implements BoardHandler {
    public final GameBoardStage stage;
    public final int button;
    public final int mode;

    public TouchHandler(GameBoardStage stage, int button, int mode) {
        this.stage = stage;
        this.button = button;
        this.mode = mode;
    }

    @Override
    public void accept(Object cell, Object point) {
        // Mode 1 hands the released cell to the board input, while mode 0 and any other mode do
        // nothing here and leave selection to the tap that follows.
        switch (mode) {
            case 1:
                // The cast fails with ClassCastException for a cell that is not a Coordinate.
                stage.context.boardInput.release((Coordinate) cell);
                break;
            default:
                break;
        }
    }
}
