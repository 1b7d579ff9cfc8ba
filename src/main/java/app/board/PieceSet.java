/*
 * An abstract on-screen board built on a zoomable group. Subclasses supply the dimension, style,
 * layout and padding, while setZoom is shared by all of them and ends by applying the group's
 * transform.
 */
package app.board;

import actors.ZoomableGroup;

import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import piece.PieceKind;

/**
 * The board on screen: its cells and the pieces on them.
 */
public abstract class PieceSet<T extends PieceKind, C extends Coordinate, D extends DimensionType<C>>
        extends ZoomableGroup {

    public abstract void setDimension(D dimension);

    public abstract void setStyle(String style);

    public abstract void relayout();

    public abstract float paddingX();

    public abstract float paddingY();

    /**
     * Zoom stays between 1 and 3; unless kept, the pan returns to the centre.
     */
    public void setZoom(float newZoom, boolean keepPan) {
        // Clamped to the range 1 to 3: 5 becomes 3, and 0.5 becomes 1.
        zoom = Math.max(1.0F, Math.min(3.0F, newZoom));
        // At zoom 1 the pan is always cleared, whatever keepPan says.
        if (!keepPan || zoom == 1.0F) {
            panX = 0;
            panY = 0;
        }
        applyTransform();
    }
}
