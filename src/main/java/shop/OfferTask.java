package shop;

/**
 * An offer's accept button, by id: 0 takes the offer.
 */
public final class OfferTask implements Runnable {
    public final UpsellManager shop;
    public final UpsellManager.Offer offer;
    public final UpsellTask task;
    public final int id;

    public OfferTask(UpsellManager shop, UpsellManager.Offer offer, UpsellTask task, int id) {
        this.shop = shop;
        this.offer = offer;
        this.task = task;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 0:
                task.run();
                break;
            default:
                break;
        }
    }
}
