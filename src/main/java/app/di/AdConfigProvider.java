/*
 * Supplies one of two kinds of object, chosen by the integer id fixed at construction. Ids 0 and 1
 * go through newCache, which checks the module as a GameModule and returns a new SimpleCache. Any
 * other id checks the module as an AdModule and builds an AdConfig. Nothing is stored between
 * calls, so each get call returns a fresh object.
 */
package app.di;

import ads.AdConfig;
import cache.SimpleCache;
import app.common.AdModule;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provides either an empty {@link SimpleCache} or the {@link AdConfig}, depending on the id.
 */

public final class AdConfigProvider implements Provider {

    public final int id;
    public final Object module;

    public AdConfigProvider(Object module, int id) {
        this.id = id;
        this.module = module;
    }

    /**
     * Both branches run the same code, so the id does not change the result of this method.
     */
    public SimpleCache newCache() {
        switch (id) {
            case 0:
                {
                    // The cast throws ClassCastException if the module is not a GameModule, and
                    // requireNonNull throws on null, in both cases before any cache is made.
                    Objects.requireNonNull((GameModule) module);
                    return new SimpleCache<>();
                }
            default:
                {
                    Objects.requireNonNull((GameModule) module);
                    return new SimpleCache<>();
                }
        }
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return newCache();
            case 1:
                return newCache();
            default:
                {
                    Objects.requireNonNull((AdModule) module);
                    // A new AdConfig with fixed arguments is built on every call.
                    return new AdConfig("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                            "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY", 4);
                }
        }
    }
}
