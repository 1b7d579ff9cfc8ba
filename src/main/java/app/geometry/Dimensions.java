/*
 * An immutable float size. toString prints the width, then the height, joined by x, so 800 by 600
 * prints as 800.0x600.0.
 */
package app.geometry;

/**
 * A width and a height.
 */
public class Dimensions {
    public final float width;
    public final float height;

    public Dimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
