/*
 * Carries an unlocked item's label and coin price, and always reports the SCORING type.
 */
package db;

import events.Event;
import events.EventType;

/**
 * An item was unlocked with coins: its label and price.
 */
public class UnlockEvent implements Event {
    public final String label;
    public final int price;

    public UnlockEvent(String label, int price) {
        this.label = label;
        this.price = price;
    }

    @Override
    public EventType getType() {
        return EventType.SCORING;
    }
}
