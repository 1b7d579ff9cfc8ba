/*
 * Supplies the factory's pressedButtonStyle on every get, whatever id it was built with. The field
 * is read on each call, not captured at construction.
 */
package app.ui;

import java.util.function.Supplier;

/**
 * Id 1: the tertiary buttons' style.
 */
public final class ChooserScreen implements Supplier {
    public final UiFactory factory;
    public final int id;

    public ChooserScreen(UiFactory factory, int id) {
        this.factory = factory;
        this.id = id;
    }

    @Override
    public Object get() {
        return factory.pressedButtonStyle;
    }
}
