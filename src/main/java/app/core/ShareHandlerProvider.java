package app.core;

import javax.inject.Provider;

import android.app.Activity;

import java.util.Locale;
import java.util.concurrent.Executor;

import events.Event;
import events.EventBus;
import logging.LoggerFactory;
import config.LocaleSettings;

/**
 * Builds a new ShareHandler on every get(). Nothing is cached, so all six providers are resolved
 * again each time.
 */
public final class ShareHandlerProvider implements Provider {
    public final Provider<LoggerFactory> configProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Activity> activityProvider;
    public final Provider<EventBus<Event>> eventBusProvider;
    public final Provider<Locale> localeProvider;
    public final Provider<LocaleSettings> settingsProvider;

    public ShareHandlerProvider(Provider<LoggerFactory> config, Provider<Executor> executor,
                                Provider<Activity> activity, Provider<EventBus<Event>> eventBus,
                                Provider<Locale> locale, Provider<LocaleSettings> settings) {
        this.configProvider = config;
        this.executorProvider = executor;
        this.activityProvider = activity;
        this.eventBusProvider = eventBus;
        this.localeProvider = locale;
        this.settingsProvider = settings;
    }

    @Override
    public Object get() {
        // Providers are resolved in constructor order. configProvider supplies the LoggerFactory
        // despite its name, so swapping the first two providers breaks the casts at runtime.
        return new ShareHandler(
            configProvider.get(),
            executorProvider.get(),
            activityProvider.get(),
            eventBusProvider.get(),
            localeProvider.get(),
            settingsProvider.get()
        );
    }
}
