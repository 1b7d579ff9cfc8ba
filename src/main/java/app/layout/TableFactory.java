/*
 * Static layout helpers over libGDX scene2d tables. createTable, createRow and wrap gather actors
 * and pass them to layout with a count per row, and layout splits the width evenly after gaps.
 * computeGrid decides how many minimum-width buttons fit. background and isLandscape stand apart
 * from the rest.
 */
package app.layout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lays out buttons in tables: rows as wide as the space given, as many buttons per row as fit.
 */
public final class TableFactory {
    /** The narrowest a button of a button table is made. */
    public static final float MIN_BUTTON_WIDTH = 300f;
    public static final float GAP = 20f;

    private TableFactory() {
    }

    /** How many children of one size fit in an extent with the gap between them (at least one). */
    public static ChildLayout computeGrid(float extent, float childSize, float gap) {
        // The extra gap added to the extent covers n children needing only n-1 gaps. With extent
        // 1000, size 300 and gap 20: 1020/320 = 3.19, truncated to 3. An extent smaller than one
        // child still yields 1.
        return new ChildLayout(Math.max(1, (int) ((extent + gap) / (childSize + gap))));
    }

    /** The actors in rows of equal cells, each height high, wrapping when a row is full. */
    public static Table createTable(float width, float height, Iterable<? extends Actor> actors) {
        List<Actor> list = new ArrayList<>();
        for (Actor actor : actors) {
            list.add(actor);
        }
        // Capped by the actor count so that few actors stretch across the row: 2 actors in width
        // 1000 sit 2 to a row, not 3. An empty list still gives 1, which keeps layout from
        // dividing by zero.
        int perRow = Math.min(Math.max(1, list.size()), computeGrid(width, MIN_BUTTON_WIDTH, GAP).count);
        return layout(width, height, list, perRow);
    }

    /** The actors side by side in one row, sharing its width. */
    public static Table createRow(float width, float height, Actor... actors) {
        // Every actor goes on one row, whatever its width, because perRow equals the actor count.
        return layout(width, height, Arrays.asList(actors), Math.max(1, actors.length));
    }

    /** One actor in a row of its own. */
    public static Table wrap(float width, float height, Actor actor) {
        return createRow(width, height, actor);
    }

    private static Table layout(float width, float height, List<Actor> actors, int perRow) {
        Table table = new Table();
        // Removes GAP for each of the perRow+1 spaces, then pads every cell by GAP/2 on each side.
        // Width 1000 with 3 per row gives (1000 - 80) / 3 ≈ 306.7 per cell, and the packed row is
        // 3 × (306.7 + 20) = 980. Widths too small for the gaps give negative cell widths.
        float cellWidth = (width - GAP * (perRow + 1)) / perRow;
        for (int i = 0; i < actors.size(); i++) {
            // Starts a new row before each perRow-th actor except the first, so with 3 per row new
            // rows begin at indices 3 and 6.
            if (i > 0 && i % perRow == 0) {
                table.row();
            }
            table.add(actors.get(i)).size(cellWidth, height).pad(GAP / 2);
        }
        table.pack();
        return table;
    }

    /** A plain background of one colour. */
    public static Drawable background(Color color) {
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.fill();
        Texture texture = new Texture(pixmap);
        // The pixmap is no longer needed once its pixels are in the texture. The texture is not
        // disposed here, so its GPU memory belongs to whoever keeps the drawable.
        pixmap.dispose();
        return new TextureRegionDrawable(texture);
    }

    public static boolean isLandscape() {
        // A square screen is not landscape, because the widths must be strictly greater.
        return Gdx.graphics.getWidth() > Gdx.graphics.getHeight();
    }

    /** The number of children that fit. */
    public static final class ChildLayout {
        public final int count;

        public ChildLayout(int count) {
            this.count = count;
        }
    }
}
