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

/**
 * Each get() call builds a new UiFactory, reading all twelve providers at that moment; nothing is
 * cached here.
 */
public final class UiFactoryProvider implements Provider {
    public final Provider<LoggerFactory> loggerFactoryProvider;

    public final Provider<FontSet> localizerProvider;

    public final Provider<AssetManager> assetManagerProvider;

    public final Provider<EventBus<EventSource>> eventBusProvider;

    public final Provider<AssetStore> assetStoreProvider;

    public final Provider<EventBus<Event>> stateBusProvider;

    public final Provider<UiHelper> uiHelperProvider;

    public final Provider<LocalScreen> localScreenProvider;

    public final Provider<MenuItem> menuItemProvider;

    public final Provider<Overlay> layoutFlagProvider;

    public final Provider<Factories.Factory> factoryProvider;

    public final Provider<SimpleCache<Stage>> simpleCacheProvider;

    public UiFactoryProvider(Provider<LoggerFactory> loggerFactoryProvider, Provider<FontSet> localizerProvider, Provider<AssetManager> assetManagerProvider, Provider<EventBus<EventSource>> eventBusProvider, Provider<AssetStore> assetStoreProvider, Provider<EventBus<Event>> stateBusProvider, Provider<UiHelper> uiHelperProvider, Provider<LocalScreen> localScreenProvider, Provider<MenuItem> menuItemProvider, Provider<Overlay> layoutFlagProvider, Provider<Factories.Factory> factoryProvider, Provider<SimpleCache<Stage>> simpleCacheProvider) {
        this.loggerFactoryProvider = loggerFactoryProvider;
        this.localizerProvider = localizerProvider;
        this.assetManagerProvider = assetManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.assetStoreProvider = assetStoreProvider;
        this.stateBusProvider = stateBusProvider;
        this.uiHelperProvider = uiHelperProvider;
        this.localScreenProvider = localScreenProvider;
        this.menuItemProvider = menuItemProvider;
        this.layoutFlagProvider = layoutFlagProvider;
        this.factoryProvider = factoryProvider;
        this.simpleCacheProvider = simpleCacheProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the UiFactory constructor order exactly; the AssetStore is passed into
        // its compactMode parameter.
        return new UiFactory(this.loggerFactoryProvider.get(), this.localizerProvider.get(), this.assetManagerProvider.get(), this.eventBusProvider.get(), this.assetStoreProvider.get(), this.stateBusProvider.get(), this.uiHelperProvider.get(), this.localScreenProvider.get(), this.menuItemProvider.get(), this.layoutFlagProvider.get(), this.factoryProvider.get(), this.simpleCacheProvider.get());
    }
}
