/*
 * An immutable pair of float offsets, set once by the constructor.
 */
package app.geometry;

/**
 * A position offset in world units.
 */
public final class Offset {
    public final float x;
    public final float y;

    public Offset(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
