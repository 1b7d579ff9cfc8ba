/*
 * Reads boolean and long settings from the remote config service, falling back to the caller's
 * defaults. The constructor looks up the default RemoteConfig, submits default settings and starts
 * a fetch, and FetchCompleteListener then activates the result. If the lookup fails, remoteConfig
 * stays null, and every getValue call then ends in its catch and returns the default.
 */
package app.remoteconfig;

import appcore.CloudApp;

import common.Mapper;

import confighelpers.RemoteConfigCall;

import configservice.ConfigSettings;
import configservice.ConfigValue;
import configservice.RemoteConfig;
import configservice.RemoteConfigComponent;

import configstore.StoredConfigValue;

import logging.Logger;
import logging.LoggerFactory;

import tasks.PendingResults;

public class RemoteConfigProvider implements ValueProvider {

    public RemoteConfigProvider(LoggerFactory loggerFactory) {
        logger = loggerFactory.getLogger(RemoteConfigProvider.class);
        RemoteConfig remoteConfig = null;
        // Any RuntimeException here, for example from checkNotDeleted, leaves remoteConfig null,
        // and the early return below skips settings and fetch.
        try {
            CloudApp firebaseApp = CloudApp.getInstance();
            firebaseApp.checkNotDeleted();
            remoteConfig = ((RemoteConfigComponent) firebaseApp.components.get(RemoteConfigComponent.class)).getDefault();
        } catch (RuntimeException ignored) {
        }
        this.remoteConfig = remoteConfig;
        if (remoteConfig == null) return;

        try {
            // apply default settings, then fetch and activate on completion
            ConfigSettings.Builder settingsBuilder = new ConfigSettings.Builder();
            ConfigSettings settings = new ConfigSettings(settingsBuilder, null);
            // The settings task is not awaited; the fetch is requested right after it is
            // submitted.
            PendingResults.call(remoteConfig.executor, new RemoteConfigCall(remoteConfig, settings, 1));
            remoteConfig.fetch(TWELVE_HOURS).addCompletionListener(new FetchCompleteListener(this));
        } catch (RuntimeException e) {
            e.getMessage();
        }
    }

    /**
     * When source is 0 the default is returned; otherwise extractor converts the value. A failed
     * cast, a null remoteConfig or an extractor error also returns the default.
     */
    public final <T> T getValue(String key, T defaultValue,
                           Mapper<ConfigValue, T> extractor) {
        try {
            ConfigValue remote = remoteConfig.getValue(key);
            // source 0: the key has no remote value
            if (((StoredConfigValue) remote).source == 0) {
                logger.debug("Fetching " + key + ", not found, return default value = " + defaultValue);
                return defaultValue;
            }
            else {
                T value = extractor.apply(remote);
                logger.debug("Fetching " + key + ", found, return value = " + value);
                return value;
            }
        } catch (RuntimeException ignored) {
            logger.debug("Fetching " + key + ", error, return default value = " + defaultValue);
            return defaultValue;
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return (boolean) getValue(key, defaultValue, RemoteValueExtractor.boardExtractor);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return (long) getValue(key, defaultValue, StateValueExtractor.valueExtractor);
    }



    /**
     * 60 * 60 * 12 = 43200, the seconds in twelve hours.
     */
    private static final long TWELVE_HOURS = 60 * 60 * 12;
    public final Logger logger;
    public final RemoteConfig remoteConfig;



}
