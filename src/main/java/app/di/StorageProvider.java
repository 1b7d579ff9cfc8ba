/*
 * Passes through storage objects from a wrapped provider by id: 0 an EngineStorage, 1 a
 * GameStorage, and any other id except 2 a LocalizationStorage. Id 2 instead takes a SimpleCache
 * from the wrapped provider and returns a new SimpleCache with a CacheAction listener built on
 * that source. Each id 2 call therefore yields a distinct cache with its own listener.
 */
package app.di;

import javax.inject.Provider;

import app.actions.CacheAction;
import cache.SimpleCache;
import app.locale.LocalizationStorage;
import app.services.GameStorage;
import app.storage.EngineStorage;

import java.util.Objects;

/**
 * Provides the storage implementations; the id selects which binding is provided.
 */

public final class StorageProvider implements Provider {

    public final int id;
    public final GameModule module;
    public final Provider provider;

    public StorageProvider(GameModule module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    GameModule module = this.module;
                    EngineStorage engineStorage = (EngineStorage) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(engineStorage, "Cannot return null from a non-@Nullable @Provides method");
                    return engineStorage;
                }
            case 1:
                {
                    GameModule module = this.module;
                    GameStorage gameStorage = (GameStorage) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(gameStorage, "Cannot return null from a non-@Nullable @Provides method");
                    return gameStorage;
                }
            case 2:
                {
                    GameModule module = this.module;
                    // Here a null source throws from the plain requireNonNull below, without the
                    // provides-method message and only after the new cache is made.
                    SimpleCache source = (SimpleCache) provider.get();
                    Objects.requireNonNull(module);
                    // A fresh cache that is wired to the provided one.
                    SimpleCache cache = new SimpleCache<>();
                    Objects.requireNonNull(source);
                    cache.addListener(new CacheAction(source, 8));
                    return cache;
                }
            // Negative ids and ids from 3 up land here and expect a LocalizationStorage.
            default:
                {
                    GameModule module = this.module;
                    LocalizationStorage localizationStorage = (LocalizationStorage) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(localizationStorage, "Cannot return null from a non-@Nullable @Provides method");
                    return localizationStorage;
                }
        }
    }
}
