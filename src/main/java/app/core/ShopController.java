/*
 * Holds the shop's dependencies as public final fields and has no behaviour of its own beyond
 * storing them. ShopAction enumerates the three shop actions: WATCH_AD, SHARE and BUY_PREMIUM.
 * ComponentProvider builds it for kind 0.
 */
package app.core;

import com.badlogic.gdx.pay.PurchaseManager;

import java.util.concurrent.Executor;

import ads.AdManager;
import cache.SimpleCache;
import events.Event;
import events.EventBus;
import game.GameController;
import localization.Localizer;
import app.platform.Platform;
import profile.ProfileStore;
import assets.AssetStore;
import app.config.SessionState;

public final class ShopController {
    public final Localizer localizer;
    public final Platform platform;
    /**
     * Supplied by ComponentProvider kind 0 from its dispatcherProvider slot.
     */
    public final TaskRunner dispatcher;
    public final AssetStore settings;
    public final SessionState session;
    public final ProfileStore profile;
    public final PurchaseManager purchaseManager;
    public final AdManager adManager;
    /**
     * NotifyingRunnable posts ActionEvent(9) to this bus after its task completes normally.
     */
    public final EventBus<Event> eventBus;
    /**
     * Filled from ComponentProvider's cacheProvider slot when kind is 0.
     */
    public final SimpleCache<GameController> cache;

    public enum ShopAction {
        WATCH_AD, SHARE, BUY_PREMIUM
    }

    public ShopController(Localizer localizer, Platform platform, Executor executor, TaskRunner dispatcher,
                          AssetStore settings, SessionState session, ProfileStore profile,
                          PurchaseManager purchaseManager, AdManager adManager, EventBus<Event> eventBus,
                          SimpleCache<GameController> cache) {
        this.localizer = localizer;
        this.platform = platform;
        this.dispatcher = dispatcher;
        this.settings = settings;
        this.session = session;
        this.profile = profile;
        this.purchaseManager = purchaseManager;
        this.adManager = adManager;
        this.eventBus = eventBus;
        this.cache = cache;
    }
}
