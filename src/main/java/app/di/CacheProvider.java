/*
 * Supplies a new, empty SimpleCache on every get call after null-checking the GameModule. The id
 * is stored and switched on, but every id takes an identical path, so the result never depends on
 * it.
 */
package app.di;

import javax.inject.Provider;

import cache.SimpleCache;

import java.util.Objects;

/**
 * Provides a new, empty {@link SimpleCache}.
 */

public final class CacheProvider implements Provider {

    public final int id;
    public final GameModule module;

    public CacheProvider(GameModule module, int id) {
        this.id = id;
        this.module = module;
    }

    public SimpleCache newCache() {
        switch (id) {
            case 0:
                {
                    // A null module throws NullPointerException here, so no cache is made for a
                    // provider built without one.
                    Objects.requireNonNull(module);
                    return new SimpleCache<>();
                }
            default:
                {
                    Objects.requireNonNull(module);
                    return new SimpleCache<>();
                }
        }
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return newCache();
            default:
                return newCache();
        }
    }
}
