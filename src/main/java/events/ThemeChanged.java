/*
 * An event with no payload, reported under the THEME_CHANGED type.
 */
package events;

/**
 * The theme changed; colours and styles follow it.
 */
public class ThemeChanged implements EventSource {
    @Override
    public EventType getType() {
        return EventType.THEME_CHANGED;
    }
}
