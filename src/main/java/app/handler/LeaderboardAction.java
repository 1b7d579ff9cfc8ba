/*
 * An EventListener keyed by id. Its onEvent returns without acting for every id, 10 included, so
 * no event changes the owner through it.
 */
package app.handler;

import events.Event;
import events.EventListener;

/**
 * A listener by id. Id 10 is the coin store's listener on the source bus: the store reads its
 * balance when it is made and stores it on each change, so what it hears there changes nothing
 * (reading the stored balance again from the bus's thread would race a purchase on the game's).
 */
public final class LeaderboardAction implements EventListener {
    public final Object owner;
    public final int id;

    public LeaderboardAction(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onEvent(Event event) {
        switch (id) {
            // Case 10 falls through into default, so both paths end at the same break.
            case 10:
            default:
                break;
        }
    }
}
