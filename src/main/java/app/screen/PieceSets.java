package app.screen;

import java.util.List;

/**
 * The piece sets, under the name the piece-set chooser gives them (its entries are
 * PieceSetData's).
 */
public class PieceSets extends PieceSetData {
    public PieceSets(List<PieceDefinition> pieces, String title) {
        super(pieces, title);
    }
}
