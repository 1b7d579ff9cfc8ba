/*
 * Adds an amount to a coin store's balance, then stores and announces the change.
 */
package app.work;

import app.event.CoinBalanceChanged;
import app.screen.CoinStore;

/**
 * A coin store task by id: 1 adds the amount to the balance, stores it and tells the bus.
 */
public final class AddCoinsTask implements Runnable {
    public final CoinStore store;
    public final int amount;
    public final int id;

    public AddCoinsTask(CoinStore store, int amount, int id) {
        this.store = store;
        this.amount = amount;
        this.id = id;
    }

    @Override
    public void run() {
        // Id 1 and the default share one branch, so every id adds the coins.
        switch (id) {
            case 1:
            default:
                // The old balance is taken before the add so the event carries both values: a
                // balance of 40 and an amount of 25 posts 40 then 65. A negative amount subtracts.
                int oldBalance = store.coinBalance;
                store.coinBalance += amount;
                store.preferences.putInteger("coin_balance", store.coinBalance);
                // The balance is flushed before the event is posted, so listeners run only after
                // the new balance is stored.
                store.preferences.flush();
                store.events.post(new CoinBalanceChanged(oldBalance, store.coinBalance));
                break;
        }
    }
}
