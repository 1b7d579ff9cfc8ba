/*
 * Logs the share click, then asks the session to share. The coins are added only when share runs
 * its completion callback, so a share that never completes adds nothing.
 */
package app.screen;

/**
 * The coin offer's share entry: shares the game, then adds the amount.
 */
public final class ShareCoinsAction implements Runnable {
    public final CoinStore store;
    public final int amount;

    public ShareCoinsAction(CoinStore store, int amount) {
        this.store = store;
        this.amount = amount;
    }

    @Override
    public void run() {
        // The event is logged before sharing, so it is recorded even when the share does not
        // finish.
        store.reporter.logEvent("ui_events", "earn_coin_share_clicked");
        store.session.share(0L, null, null, () -> store.addCoins(amount));
    }
}
