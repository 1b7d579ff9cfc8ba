/*
 * One class covers both kinds of click: each call to getType picks UI_CLICK or UI_CLICK_DISABLED
 * from the enabled flag.
 */
package events;

/**
 * A widget was clicked; a click on a disabled one is told apart.
 */
public class UiClickEvent implements EventSource {
    public final boolean enabled;

    public UiClickEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public EventType getType() {
        return enabled ? EventType.UI_CLICK : EventType.UI_CLICK_DISABLED;
    }
}
