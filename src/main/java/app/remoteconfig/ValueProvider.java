/*
 * Two typed lookups by string key. Each one returns the caller's default when there is no value
 * for that key.
 */
package app.remoteconfig;

/**
 * Looks up configuration flags; each lookup names the value to use when there is none.
 */
public interface ValueProvider {
    boolean getBoolean(String key, boolean defaultValue);

    long getLong(String key, long defaultValue);
}
