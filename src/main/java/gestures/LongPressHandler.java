/*
 * Handler a long press reports to, carrying the pressed cell and a point; only id 11 acts, by
 * passing the cell to the stage's board input, and any other id ignores the press.
 */
package gestures;

import board.screen.GameBoardStage;

import callback.BoardHandler;

import com.rensalix.serializable.tile.Coordinate;

/**
 * A long press on the board, by id: 11 selects the cell as a tap does.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LongPressHandler implements BoardHandler {
    public final GameBoardStage stage;
    public final int id;

    public LongPressHandler(GameBoardStage stage, int id) {
        this.stage = stage;
        this.id = id;
    }

    @Override
    public void accept(Object cell, Object point) {
        switch (id) {
            case 11:
                // The point is not used, and BoardInput.select does not read the button, repeat or
                // confirm arguments, so this behaves exactly like a tap; the cell must be a
                // Coordinate or the cast throws.
                stage.context.boardInput.select((Coordinate) cell, 0, true, false);
                break;
            default:
                break;
        }
    }
}
