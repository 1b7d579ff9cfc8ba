package app.core;

import java.util.Objects;

import logging.LoggerFactory;
import services.AssetStore;

public final class AppSessionProvider implements ue.a_2 {
    public final AppContext owner;
    public final ue.a_2<AssetStore> configProvider;
    public final ue.a_2<LoggerFactory> userProvider;

    public AppSessionProvider(AppContext owner, ue.a_2<AssetStore> configProvider,
                              ue.a_2<LoggerFactory> userProvider) {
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
        return new AppSession(owner, loggerFactory, assets);
    }
}
