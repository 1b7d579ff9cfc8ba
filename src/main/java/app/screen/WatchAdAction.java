/*
 * Logs the watch-ad click, then queues a kind-1 SlotAction for slot 20 on a task runner; the kind
 * argument is ignored.
 */
package app.screen;

/** Event when watch ad clicked. */
public final class WatchAdAction implements Runnable {
    public final CoinStore screen;

    public WatchAdAction(CoinStore screen, int kind) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.reporter.logEvent("ui_events", "earn_coin_watch_ad_clicked");
        screen.taskRunners.get().execute(new SlotAction(screen, 20, 1));
    }
}
