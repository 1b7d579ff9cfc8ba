/*
 * A stateless event whose only content is its GAME_RESTARTED type, so any two instances are
 * interchangeable.
 */
package app.event;

import events.Event;
import events.EventType;

/**
 * A game is started again from the menu.
 */
public class RestartEvent implements Event {
    @Override
    public EventType getType() {
        return EventType.GAME_RESTARTED;
    }
}
