/*
 * Holds five Providers, one for each injected dependency that IconWidget takes. Each is checked
 * with checkNotNull as it is stored, so a null provider fails at once and its message names the
 * argument's 1-based position.
 */
package widgets;

import app.ui.UiFactory;

import com.badlogic.gdx.assets.AssetManager;

import events.Event;
import events.EventBus;
import events.EventSource;

import javax.inject.Provider;

import logging.LoggerFactory;

/**
 * Holds what an IconWidget is built from, in the shape of an assisted factory.
 */
public final class MenuItem {
    public final Provider<LoggerFactory> loggerFactory;
    public final Provider<EventBus<Event>> stateBus;
    public final Provider<AssetManager> assetManager;
    public final Provider<UiFactory> uiFactory;
    public final Provider<EventBus<EventSource>> eventBus;

    public MenuItem(Provider<LoggerFactory> loggerFactory, Provider<EventBus<Event>> stateBus,
                    Provider<AssetManager> assetManager, Provider<UiFactory> uiFactory,
                    Provider<EventBus<EventSource>> eventBus) {
        this.loggerFactory = checkNotNull(loggerFactory, 1);
        this.stateBus = checkNotNull(stateBus, 2);
        this.assetManager = checkNotNull(assetManager, 3);
        this.uiFactory = checkNotNull(uiFactory, 4);
        this.eventBus = checkNotNull(eventBus, 5);
    }

    /**
     * Returns its argument unchanged, so a check and an assignment fit on one line. A null throws
     * a NullPointerException whose message ends with argumentIndex; for example, a null stateBus
     * reports 2.
     */
    public static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + argumentIndex);
        }
        return reference;
    }
}
