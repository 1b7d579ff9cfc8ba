/*
 * Immutable margins. The constructor takes left, right, top, bottom in that order, and swapped
 * arguments still compile because all four are floats.
 */
package app.geom;

/**
 * Margins on the four sides, in pixels.
 */
public class EdgeInsets {
    public final float left;
    public final float right;
    public final float top;
    public final float bottom;

    public EdgeInsets(float left, float right, float top, float bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }
}
