package app.screen;

/**
 * Limits for the board on the game screen.
 */
public class PieceSetOptions {
    public final float maxBoardWidth;
    public final float horizontalPadding;

    public PieceSetOptions(float maxBoardWidth, float horizontalPadding) {
        this.maxBoardWidth = maxBoardWidth;
        this.horizontalPadding = horizontalPadding;
    }
}
