/*
 * Builds one of three objects chosen by kind, each from a fresh get() on the primary and secondary
 * providers. Kind 0 gives a UiMessenger, kind 1 PlatformPreferences, and any other kind a
 * SafeRunner. The provider types must match the kind, or the casts in get() throw
 * ClassCastException.
 */
package app.core;

import javax.inject.Provider;

import android.app.Activity;

import java.util.concurrent.Executor;

import app.errors.ErrorListener;
import app.errors.SafeRunner;
import logging.LoggerFactory;
import app.platform.Platform;
import prefs.PlatformPreferences;
import prefs.Repository;

public final class UiComponentProvider implements Provider {
    public final int kind;
    public final Provider primaryProvider;
    public final Provider secondaryProvider;

    public UiComponentProvider(Provider primaryProvider, Provider secondaryProvider, int kind) {
        this.kind = kind;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // The primary provider is resolved before the secondary in every branch, since
                // Java evaluates arguments left to right.
                return new UiMessenger((Activity) primaryProvider.get(), (Executor) secondaryProvider.get());
            case 1:
                return new PlatformPreferences((Platform) primaryProvider.get(), (Repository) secondaryProvider.get());
            default:
                return new SafeRunner((LoggerFactory) primaryProvider.get(), (ErrorListener) secondaryProvider.get());
        }
    }
}
