/*
 * Wraps one NameFormatter of any type. Choosing a piece set only changes that formatter's prefix;
 * nothing is loaded or redrawn in this class.
 */
package app.render;

import display.NameFormatter;

/**
 * Switches the piece images the board draws to another set.
 */
public final class PieceSetRenderer {
    public final NameFormatter<?> namer;

    public PieceSetRenderer(NameFormatter<?> namer) {
        this.namer = namer;
    }

    /**
     * The set's name goes into each piece image's file name.
     */
    public void setPieceSet(String name) {
        namer.setPrefix(name);
    }
}
