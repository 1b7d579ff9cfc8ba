/*
 * Supplies one of two factory values by id, read fresh on each get.
 */
package app.ui;

import java.util.function.Supplier;

/**
 * Id 2: the tertiary buttons' tint. Id 3: the secondary buttons' style.
 */
public final class StyleSource implements Supplier {
    public final UiFactory factory;
    public final int id;

    public StyleSource(UiFactory factory, int id) {
        this.factory = factory;
        this.id = id;
    }

    @Override
    public Object get() {
        // Only 2 is special: 3 and any other id return buttonStyle.
        if (id == 2) {
            return factory.theme.colors.button().secondary();
        }
        return factory.buttonStyle;
    }
}
