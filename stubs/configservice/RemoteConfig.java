package configservice;

import java.util.concurrent.Executor;

import configstore.ConfigContainer;
import configstore.StoredConfigValue;

import tasks.PendingResult;

/**
 * Stands in for Firebase remote config. There is no server: a fetch completes at once with no
 * values, so after activation every key still answers from the static source (source 0) and the
 * caller's default applies.
 */
public class RemoteConfig {
    public final Executor executor = Runnable::run;
    public final ConfigCache fetchedCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public ConfigSettings settings;
    public int fetchCount;

    public void setConfigSettings(ConfigSettings settings) {
        this.settings = settings;
    }

    /**
     * Ignores the interval, unlike Firebase, which throttles fetches made sooner than it.
     */
    public PendingResult<Void> fetch(long minimumFetchIntervalInSeconds) {
        fetchCount++;
        fetchedCache.put(new ConfigContainer());
        return PendingResult.forResult(null);
    }

    public ConfigValue getValue(String key) {
        ConfigContainer active = activatedCache.current;
        if (active != null && active.configs.containsKey(key))
            return new StoredConfigValue(active.configs.get(key), StoredConfigValue.VALUE_SOURCE_REMOTE);
        return new StoredConfigValue("", StoredConfigValue.VALUE_SOURCE_STATIC);
    }
}
