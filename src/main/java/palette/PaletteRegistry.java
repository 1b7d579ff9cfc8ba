/*
 * Hands the current theme kind and the event bus unchanged to ThemeState and adds no behaviour of
 * its own.
 */
package palette;

import app.theme.ThemeKind;
import app.theme.ThemeState;
import events.EventBus;
import events.EventSource;

/**
 * The theme state, under the name the theme page's provider gives it.
 */
public class PaletteRegistry extends ThemeState {
    public PaletteRegistry(ThemeKind current, EventBus<EventSource> events) {
        super(current, events);
    }
}
