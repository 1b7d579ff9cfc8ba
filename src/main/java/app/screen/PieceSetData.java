/*
 * Final-field container for a titled list of piece definitions; PieceSetSelection offers the list
 * as its choices and the title as its prefix.
 */
package app.screen;

import java.util.List;

public class PieceSetData {

    public final List<PieceDefinition> pieces;
    public final String title;

    public PieceSetData(List<PieceDefinition> pieces, String title) {
        this.pieces = pieces;
        this.title = title;
    }

    /**
     * Its label is the name, which PieceSetSelection passes to the renderer on selection;
     * description is not part of PieceInfo.
     */
    public static class PieceDefinition implements PieceInfo {
        public final String name;
        public final int count;
        public final String description;

        public PieceDefinition(String name, int count, String description) {
            this.name = name;
            this.count = count;
            this.description = description;
        }

        @Override
        public String getLabel() {
            return name;
        }

        @Override
        public int getCount() {
            return count;
        }

    }

}
