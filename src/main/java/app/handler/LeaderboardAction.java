package app.handler;

import app.screen.CoinStore;

import events.Event;
import events.EventListener;

/**
 * A listener by id: 10 keeps the coin store's balance in step with the stored one.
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
            case 10:
            default:
                CoinStore store = (CoinStore) owner;
                store.coinBalance = store.preferences.getInteger("coin_balance", store.coinBalance);
                break;
        }
    }
}
