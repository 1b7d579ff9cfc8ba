/*
 * Builds a new ShareHandler on every get() call. It resolves each of its six typed delegate
 * providers once per call and passes the results straight into the ShareHandler constructor. No
 * instance is cached here, so any singleton or scoping behaviour has to come from whoever wraps or
 * calls this provider.
 */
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
 * The raw Provider type makes get() return Object, so callers must cast the result to
 * ShareHandler.
 */
public final class ShareHandlerProvider implements Provider {
    public final Provider<LoggerFactory> loggerFactoryProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Activity> activityProvider;
    public final Provider<EventBus<Event>> eventBusProvider;
    public final Provider<Locale> localeProvider;
    public final Provider<LocaleSettings> settingsProvider;

    public ShareHandlerProvider(Provider<LoggerFactory> loggerFactoryProvider, Provider<Executor> executorProvider,
                                Provider<Activity> activityProvider, Provider<EventBus<Event>> eventBusProvider,
                                Provider<Locale> localeProvider, Provider<LocaleSettings> settingsProvider) {
        this.loggerFactoryProvider = loggerFactoryProvider;
        this.executorProvider = executorProvider;
        this.activityProvider = activityProvider;
        this.eventBusProvider = eventBusProvider;
        this.localeProvider = localeProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Java evaluates these arguments left to right. A delegate that throws therefore stops the
     * later delegates from being called, and no ShareHandler is built.
     */
    @Override
    public Object get() {
        // Providers are resolved in constructor order.
        return new ShareHandler(
            loggerFactoryProvider.get(),
            executorProvider.get(),
            activityProvider.get(),
            eventBusProvider.get(),
            localeProvider.get(),
            settingsProvider.get()
        );
    }
}
