/*
 * A class with no fields; its constructor only makes an empty instance.
 */
package geometry;

/**
 * One side's board layout in the two-player presenter.
 */
public final class Geometry {
    public Geometry() {
    }
}
