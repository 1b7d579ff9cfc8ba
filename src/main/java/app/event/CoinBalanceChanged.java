/*
 * An event that carries a coin balance's old and new values. It reports the SCORING type, so
 * listeners that filter by type get it with the other scoring events.
 */
package app.event;

import events.Event;
import events.EventType;

/**
 * The coin balance went from one value to another.
 */
public class CoinBalanceChanged implements Event {
    public final int oldBalance;
    public final int newBalance;

    public CoinBalanceChanged(int oldBalance, int newBalance) {
        this.oldBalance = oldBalance;
        this.newBalance = newBalance;
    }

    @Override
    public EventType getType() {
        return EventType.SCORING;
    }
}
