/*
 * A board cell image that keeps its coordinate and two flags, selected and focused. Every change
 * to a flag recomputes the tint, so the colour always matches the latest pair of flags.
 */
package actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.rensalix.serializable.tile.Coordinate;

import widget.Focusable;

/**
 * One board cell: the image of the piece on it (named after the piece), tinted when selected.
 */
public class CellActor extends Image implements Focusable {
    public final Coordinate coordinate;
    public boolean selected;
    public boolean focused;

    public CellActor(Coordinate coordinate) {
        this.coordinate = coordinate;
        // Scaling.fit keeps the piece image's aspect ratio inside the cell's bounds.
        setScaling(Scaling.fit);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        updateColor();
    }

    @Override
    public void onFocus() {
        focused = true;
        updateColor();
    }

    @Override
    public void onBlur() {
        focused = false;
        updateColor();
    }

    /**
     * Selection wins over focus: a cell that is both selected and focused is yellow, a cell that
     * is only focused is light grey, and a cell that is neither is white.
     */
    private void updateColor() {
        setColor(selected ? Color.YELLOW : focused ? Color.LIGHT_GRAY : Color.WHITE);
    }
}
