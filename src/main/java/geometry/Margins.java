/*
 * Four fixed float insets, one per screen edge, set once and printable for logs.
 */
package geometry;

/**
 * Space kept free at the edges of the screen.
 */
public class Margins {
    public final float left;
    public final float right;
    public final float top;
    public final float bottom;

    public Margins(float left, float right, float top, float bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * Prints in field order, left, right, top, bottom; new Margins(1, 2, 3, 4) gives "[1.0, 2.0,
     * 3.0, 4.0]".
     */
    @Override
    public String toString() {
        return "[" + left + ", " + right + ", " + top + ", " + bottom + "]";
    }
}
