/*
 * Supplies the theme's primary button colour on every get. The stored id is never consulted, so
 * all ids return the same value.
 */
package app.ui;

import java.util.function.Supplier;

/**
 * Id 1: the secondary buttons' tint.
 */
public final class ItemSelectAction implements Supplier {
    public final UiFactory factory;
    public final int id;

    public ItemSelectAction(UiFactory factory, int id) {
        this.factory = factory;
        this.id = id;
    }

    @Override
    public Object get() {
        return factory.theme.colors.button().primary();
    }
}
