/*
 * Keeps a raw SimpleCache, so no element type is checked.
 */
package sync;

import cache.SimpleCache;

/**
 * Wraps a value holder.
 */
public class CacheSync {
    public final SimpleCache cache;

    public CacheSync(SimpleCache cache) {
        this.cache = cache;
    }
}
