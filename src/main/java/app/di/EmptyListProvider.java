/*
 * Supplies a new, empty SimpleCache on every get call once the AppModule is confirmed non-null.
 * Both switches route every id to the same code, so the id has no effect on the result.
 */
package app.di;

import javax.inject.Provider;

import cache.SimpleCache;

import java.util.Objects;

/**
 * Provides a new, empty {@link SimpleCache}.
 */

public final class EmptyListProvider implements Provider {

    public final int id;
    public final AppModule module;

    public EmptyListProvider(AppModule module, int id) {
        this.id = id;
        this.module = module;
    }

    public SimpleCache newCache() {
        switch (id) {
            case 0:
                {
                    // A null module throws NullPointerException before the cache is created.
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
