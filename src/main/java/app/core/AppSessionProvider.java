/*
 * Builds a new WorldMarginProvider on each get() call. It uses a fixed AppContext plus an asset
 * store and a logger factory, both freshly resolved from delegate providers.
 */
package app.core;

import javax.inject.Provider;

import java.util.Objects;

import logging.LoggerFactory;
import assets.AssetStore;

public final class AppSessionProvider implements Provider {
    public final AppContext owner;
    public final Provider<AssetStore> assetStoreProvider;
    public final Provider<LoggerFactory> loggerFactoryProvider;

    public AppSessionProvider(AppContext owner, Provider<AssetStore> assetStoreProvider,
                              Provider<LoggerFactory> loggerFactoryProvider) {
        this.owner = owner;
        this.assetStoreProvider = assetStoreProvider;
        this.loggerFactoryProvider = loggerFactoryProvider;
    }

    @Override
    public Object get() {
        AppContext owner = this.owner;
        AssetStore assets = assetStoreProvider.get();
        LoggerFactory loggerFactory = loggerFactoryProvider.get();
        // The null check on owner runs only after both delegate providers have been called. A null
        // owner therefore still triggers their get() calls before the NullPointerException is
        // thrown.
        Objects.requireNonNull(owner);
        return new WorldMarginProvider(owner, loggerFactory, assets);
    }
}
