package shop;

/**
 * Placeholder for a later issue's offer. Until the offers come, nothing is bought, so what waits
 * for the offer does not run.
 */
public final class UpsellTask implements Runnable {
    public final UpsellManager shop;
    public final Runnable next;

    public UpsellTask(UpsellManager shop, Runnable next) {
        this.shop = shop;
        this.next = next;
    }

    @Override
    public void run() {
    }
}
