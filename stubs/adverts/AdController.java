package adverts;

import ads.AdManager;

/**
 * Stands in for the ad network's controller for one product: ads stay on while the product is
 * not bought.
 */
public class AdController {
    public final AdManager adManager;

    public AdController(AdManager adManager) {
        this.adManager = adManager;
    }
}
