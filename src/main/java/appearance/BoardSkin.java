/*
 * Carries only a board texture name, which BoardActor.applySkin passes to setStyle. The type
 * parameters only tie a skin to a board of matching types.
 */
package appearance;

import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import piece.PieceKind;

/**
 * The look the board takes: its texture.
 */
public class BoardSkin<T extends PieceKind, C extends Coordinate, D extends DimensionType<C>> {
    public final String boardTexture;

    public BoardSkin(String boardTexture) {
        this.boardTexture = boardTexture;
    }
}
