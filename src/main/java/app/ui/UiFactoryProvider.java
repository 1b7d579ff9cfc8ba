/*
 * Builds UiFactory instances on request from twelve injected providers, one for each constructor
 * argument. Each get() call asks every provider for a value and constructs a new UiFactory, which
 * builds its styles and subscribes to the buses again. Repeated calls therefore yield separate
 * factories, each with its own subscriptions. Because Provider is used raw, get() returns Object
 * and callers must cast the result.
 */
package app.ui;

import cache.SimpleCache;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;

import events.EventSource;
import events.EventBus;
import events.Event;

import javax.inject.Provider;

import logging.LoggerFactory;

import assets.AssetStore;
import assets.Overlay;

import theming.LocalScreen;

import typography.FontSet;

import widgets.MenuItem;

import app.inject.Factories;

public final class UiFactoryProvider implements Provider {
    public final Provider<LoggerFactory> loggerFactoryProvider;

    public final Provider<FontSet> fontsProvider;

    public final Provider<AssetManager> assetManagerProvider;

    public final Provider<EventBus<EventSource>> eventBusProvider;

    public final Provider<AssetStore> assetStoreProvider;

    public final Provider<EventBus<Event>> stateBusProvider;

    public final Provider<UiHelper> uiHelperProvider;

    public final Provider<LocalScreen> themeProvider;

    public final Provider<MenuItem> injectorProvider;

    public final Provider<Overlay> layoutFlagProvider;

    public final Provider<Factories.Factory> actorWrapperProvider;

    public final Provider<SimpleCache<Stage>> stagePosterProvider;

    /**
     * Only stores the providers; none of them is called until get() runs.
     */
    public UiFactoryProvider(Provider<LoggerFactory> loggerFactoryProvider, Provider<FontSet> fontsProvider, Provider<AssetManager> assetManagerProvider, Provider<EventBus<EventSource>> eventBusProvider, Provider<AssetStore> assetStoreProvider, Provider<EventBus<Event>> stateBusProvider, Provider<UiHelper> uiHelperProvider, Provider<LocalScreen> themeProvider, Provider<MenuItem> injectorProvider, Provider<Overlay> layoutFlagProvider, Provider<Factories.Factory> actorWrapperProvider, Provider<SimpleCache<Stage>> stagePosterProvider) {
        this.loggerFactoryProvider = loggerFactoryProvider;
        this.fontsProvider = fontsProvider;
        this.assetManagerProvider = assetManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.assetStoreProvider = assetStoreProvider;
        this.stateBusProvider = stateBusProvider;
        this.uiHelperProvider = uiHelperProvider;
        this.themeProvider = themeProvider;
        this.injectorProvider = injectorProvider;
        this.layoutFlagProvider = layoutFlagProvider;
        this.actorWrapperProvider = actorWrapperProvider;
        this.stagePosterProvider = stagePosterProvider;
    }

    @Override
    public Object get() {
        return new UiFactory(this.loggerFactoryProvider.get(), this.fontsProvider.get(), this.assetManagerProvider.get(), this.eventBusProvider.get(), this.assetStoreProvider.get(), this.stateBusProvider.get(), this.uiHelperProvider.get(), this.themeProvider.get(), this.injectorProvider.get(), this.layoutFlagProvider.get(), this.actorWrapperProvider.get(), this.stagePosterProvider.get());
    }
}
