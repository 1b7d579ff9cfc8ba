package configservice;

import configstore.ConfigContainer;

import tasks.PendingResult;

/**
 * Stands in for a remote config cache: the last container put, read as a completed task.
 */
public class ConfigCache {
    public ConfigContainer current;

    public PendingResult<ConfigContainer> get() {
        return PendingResult.forResult(current);
    }

    public void put(ConfigContainer container) {
        current = container;
    }
}
