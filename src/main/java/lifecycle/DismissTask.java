package lifecycle;

import shop.UpsellManager;

/**
 * A dialog's dismiss button, by id: 1 declines the offer.
 */
public final class DismissTask implements Runnable {
    public final UpsellManager shop;
    public final int id;

    public DismissTask(UpsellManager shop, int id) {
        this.shop = shop;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 1:
            default:
                break;
        }
    }
}
