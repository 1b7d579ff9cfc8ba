/*
 * Draws a board as a stack of actors: a board image added first, so it sits beneath, and one cell
 * actor per cell of the current dimension laid on top. setDimension rebuilds the cell actors,
 * relayout sizes them from this actor's own width and height, and show fills one cell with a piece
 * texture. A BoardBinder that has linked itself through the binder field is asked to show the
 * pieces again after applySkin swaps the board texture.
 */
package board;

import actors.CellActor;

import app.board.PieceSet;
import app.geometry.Dimensions;

import appearance.BoardSkin;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.tile.DimensionType;

import geometry.BoardLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import loading.TextureLoader;

import logging.Logger;

import render.Relayoutable;
import logging.LoggerFactory;

import piece.PieceKind;

/**
 * The board drawn from images: the board texture under the playing rows and one cell actor per
 * cell. Row 0 is at the bottom.
 */
public class BoardActor<T extends PieceKind, C extends Coordinate, D extends DimensionType<C>>
        extends PieceSet<T, C, D> {

    /**
     * Board drawing options another screen's board takes.
     */
    public static class Config {
    }

    public final Logger logger;
    public final AssetManager assetManager;
    public final Image boardImage = new Image();
    /**
     * The map is keyed by cell and keeps insertion order, so relayout and removal walk the cells
     * in the dimension's order.
     */
    public final Map<Cell, CellActor> cells = new LinkedHashMap<>();
    /**
     * relayout writes the current cell size here on every pass.
     */
    public BoardLayout layout = new BoardLayout();
    public Dimension dimension;
    /**
     * Rows at the bottom and top that lie off the board (the hands).
     */
    public final int outerRows;
    /**
     * What shows the game's pieces on this board; a new skin shows them again.
     */
    public Relayoutable binder;

    /**
     * outerRows is assigned before setDimension because setDimension calls relayout, which reads
     * it. The board image is added before any cell, so the cells draw over it.
     */
    public BoardActor(LoggerFactory loggerFactory, AssetManager assetManager, D dimension, int outerRows) {
        this.logger = loggerFactory.getLogger(BoardActor.class);
        this.assetManager = assetManager;
        this.outerRows = outerRows;
        boardImage.setName("board");
        addActor(boardImage);
        setDimension(dimension);
    }

    @Override
    public void setDimension(D newDimension) {
        // A null or equal dimension keeps the current cells. The first call always proceeds,
        // because the dimension field starts null.
        if (newDimension == null || newDimension.equals(dimension)) {
            return;
        }
        // The cast requires D to be a Dimension at run time, since the cell actors are keyed by
        // Cell.
        dimension = (Dimension) newDimension;
        // Old cell actors are detached from the group before the map is cleared, so none are left
        // drawing.
        for (CellActor cell : cells.values()) {
            cell.remove();
        }
        cells.clear();
        for (Cell cell : dimension) {
            CellActor actor = new CellActor(cell);
            cells.put(cell, actor);
            addActor(actor);
        }
        relayout();
    }

    /**
     * Shows a piece image (or nothing) on a cell; a hand cell holding more than one names the count.
     */
    public void show(Cell cell, String imageName, int count, boolean selected) {
        CellActor actor = cells.get(cell);
        if (actor == null) {
            return;
        }
        // A null image hides the cell and clears its drawable and name, so an emptied cell shows
        // nothing.
        actor.setVisible(imageName != null);
        if (imageName == null) {
            actor.setDrawable(null);
            actor.setName(null);
        } else {
            actor.setDrawable(new TextureRegionDrawable(
                    TextureLoader.getAsset(logger, assetManager, imageName, Texture.class)));
            // The name drops the file extension: "pawn.png" with count 3 becomes "pawn x3", and
            // with count 1 just "pawn". imageName must contain a dot; without one, the substring
            // end is -1 and the call throws.
            String name = imageName.substring(0, imageName.lastIndexOf('.'));
            actor.setName(count > 1 ? name + " x" + count : name);
        }
        actor.setSelected(selected);
    }

    @Override
    public void setStyle(String style) {
        boardImage.setDrawable(new TextureRegionDrawable(
                TextureLoader.getAsset(logger, assetManager, style, Texture.class)));
    }

    public void applySkin(BoardSkin<T, C, D> skin) {
        // The texture changes first, then the linked binder shows every piece again. Without a
        // binder, only the board image changes.
        setStyle(skin.boardTexture);
        if (binder != null) {
            binder.relayout();
        }
    }

    @Override
    protected void sizeChanged() {
        // scene2d calls this when the size changes, so the cells follow any resize.
        relayout();
    }

    @Override
    public void relayout() {
        // Without a dimension there are no cells to place.
        if (dimension == null) {
            return;
        }
        int rows = dimension.getNumberOfRows();
        int columns = dimension.getNumberOfColumns();
        // Each cell gets an equal share of the size. Width 450 and height 550 over 9 columns and
        // 11 rows give 50 by 50 cells. Cell column 3, row 0 then sits at x 150, y 0, at the
        // bottom, since y grows upward.
        float cellWidth = getWidth() / columns;
        float cellHeight = getHeight() / rows;
        layout.cellSize = new Dimensions(cellWidth, cellHeight);
        for (CellActor actor : cells.values()) {
            Cell cell = (Cell) actor.coordinate;
            actor.setBounds(cell.getColumn() * cellWidth, cell.getRow() * cellHeight, cellWidth, cellHeight);
        }
        // The board image covers only the middle rows. With 11 rows and one outer row at each
        // side, it starts at y 50 and is 9 rows (450) high, leaving the hand rows uncovered.
        boardImage.setBounds(0, outerRows * cellHeight, getWidth(), (rows - 2 * outerRows) * cellHeight);
    }

    @Override
    public float paddingX() {
        return 0;
    }

    @Override
    public float paddingY() {
        return 0;
    }
}
