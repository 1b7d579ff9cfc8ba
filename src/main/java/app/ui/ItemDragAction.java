/*
 * Supplies a theme colour or a button style, chosen by id and read from the factory afresh on each
 * get.
 */
package app.ui;

import java.util.function.Supplier;

/**
 * Style and colour sources of the widget factory, picked by id: 0 the body labels' colour, 1 the
 * image buttons' tint, 2 the primary buttons' style.
 */
public final class ItemDragAction implements Supplier {
    public final UiFactory factory;
    public final int id;

    public ItemDragAction(UiFactory factory, int id) {
        this.factory = factory;
        this.id = id;
    }

    @Override
    public Object get() {
        // Only 0 and 1 are matched. Every other id, 2 and 5 alike, falls to the default and gets
        // accentButtonStyle.
        switch (id) {
            case 0:
                return factory.theme.colors.label().primary();
            case 1:
                return factory.theme.colors.icon().primary();
            default:
                return factory.accentButtonStyle;
        }
    }
}
