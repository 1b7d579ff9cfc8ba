package app.core;

import javax.inject.Provider;

import java.util.Objects;

import logging.LoggerFactory;
import assets.AssetStore;

public final class AppSessionProvider implements Provider {
    public final AppContext owner;
    public final Provider<AssetStore> configProvider;
    public final Provider<LoggerFactory> userProvider;

    public AppSessionProvider(AppContext owner, Provider<AssetStore> configProvider,
                              Provider<LoggerFactory> userProvider) {
        this.owner = owner;
        this.configProvider = configProvider;
        this.userProvider = userProvider;
    }

    @Override
    public Object get() {
        AppContext owner = this.owner;
        // Both providers are resolved before owner is null-checked, so their get() runs even when
        // owner is null.
        AssetStore assets = configProvider.get();
        LoggerFactory loggerFactory = userProvider.get();
        Objects.requireNonNull(owner);
        // Argument order differs from field order: the logger factory comes before the assets.
        return new WorldMarginProvider(owner, loggerFactory, assets);
    }
}
