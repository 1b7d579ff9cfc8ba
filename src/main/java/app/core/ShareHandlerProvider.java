package app.core;

import android.app.Activity;

import java.util.Locale;
import java.util.concurrent.Executor;

import events.BaseEvent;
import events.EventBus;
import logging.LoggerFactory;
import services.LocaleSettings;

/**
 * Builds a new ShareHandler on every get(). Nothing is cached, so all six providers are resolved
 * again each time.
 */
public final class ShareHandlerProvider implements ue.a_2 {
    public final ue.a_2<LoggerFactory> configProvider;
    public final ue.a_2<Executor> executorProvider;
    public final ue.a_2<Activity> activityProvider;
    public final ue.a_2<EventBus<BaseEvent>> eventBusProvider;
    public final ue.a_2<Locale> localeProvider;
    public final ue.a_2<LocaleSettings> settingsProvider;

    public ShareHandlerProvider(ue.a_2<LoggerFactory> config, ue.a_2<Executor> executor,
                                ue.a_2<Activity> activity, ue.a_2<EventBus<BaseEvent>> eventBus,
                                ue.a_2<Locale> locale, ue.a_2<LocaleSettings> settings) {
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
