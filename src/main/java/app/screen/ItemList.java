/*
 * Wraps a list of named, rated items, such as the board textures that BoardChooser shows.
 */
package app.screen;

import java.util.List;

public class ItemList {
    public final List<Item> items;

    public ItemList(final List<Item> items) {
        this.items = items;
    }

    public static class Item implements PieceInfo {
        public final String name;
        public final int rating;
        public final String label;

        public Item(final String name, final int rating) {
            this.name = name;
            this.rating = rating;
            // label always equals name, and getLabel returns name, so ownership checks and image
            // paths use the same string.
            this.label = name;
        }

        @Override
        public String getLabel() {
            return name;
        }

        @Override
        public int getCount() {
            return rating;
        }
    }
}
