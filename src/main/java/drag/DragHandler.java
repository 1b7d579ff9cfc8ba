/*
 * A board handler that branches on the id fixed at construction. With id 8 it casts the cell to a
 * Coordinate and passes it to the input's drag; any other id ignores the call.
 */
package drag;

import callback.BoardHandler;

import com.rensalix.serializable.tile.Coordinate;

import input.BoardInput;

/**
 * A drag over the board, by id: 8 picks up the piece under the finger.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DragHandler implements BoardHandler {
    public final BoardInput input;
    public final int id;

    public DragHandler(BoardInput input, int id) {
        this.input = input;
        this.id = id;
    }

    @Override
    public void accept(Object cell, Object point) {
        switch (id) {
            case 8:
                input.drag((Coordinate) cell);
                break;
            default:
                break;
        }
    }
}
