package shop;

import cache.SimpleCache;

import game.GameController;

import javax.inject.Provider;

import localization.Localizer;

/**
 * Placeholder for the offers a later issue brings in: what the undo offer reads.
 */
public class UpsellManager {
    public final SimpleCache<Boolean> purchases;
    public final Sharing sharing;
    public final SimpleCache<Boolean> directPurchase;
    public final Localizer translator;
    public final Provider<GameController> controllerProvider;

    public UpsellManager(SimpleCache<Boolean> purchases, Sharing sharing, SimpleCache<Boolean> directPurchase,
            Localizer translator, Provider<GameController> controllerProvider) {
        this.purchases = purchases;
        this.sharing = sharing;
        this.directPurchase = directPurchase;
        this.translator = translator;
        this.controllerProvider = controllerProvider;
    }

    /**
     * The order gives each offer its button label.
     */
    public enum Offer {
        WATCH_AD,
        SHARE,
        BUY_PREMIUM
    }

    public interface Sharing {
        boolean isAvailable();
    }
}
