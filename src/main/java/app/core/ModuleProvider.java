/*
 * Supplies one of five bindings chosen by kind, casting source to the module type that binding
 * expects. Kind 0 gives the AppContext's activity, 1 a new one-thread scheduled executor, 2 a new
 * SimpleCache, 3 a ScopedFactory over a ContextBinder, and any other kind a DailyChallengeRepo.
 * Every branch except kind 0 creates a new object on each get() call. A source of the wrong type
 * for the chosen kind fails with ClassCastException.
 */
package app.core;

import javax.inject.Provider;

import android.app.Activity;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import cache.SimpleCache;
import app.provider.ContextBinder;
import app.provider.ContextHolder;
import daily.DailyChallengeRepo;
import scope.ScopedFactory;
import challenge.ChallengeConfig;
import app.di.AppModule;
import strings.StringDecoder;
import app.inject.ModuleHolder;

public final class ModuleProvider implements Provider {
    public final int kind;
    /**
     * Its required runtime type depends on kind: AppContext, ModuleHolder, AppModule,
     * ContextHolder or ChallengeConfig.
     */
    public final Object source;

    public ModuleProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // kind selects which binding this provider supplies
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // If the activity is not set, this throws NullPointerException with the given
                // message instead of handing null to consumers.
                return Objects.requireNonNull(((AppContext) source).activity, "Cannot return null from a non-@Nullable @Provides method");
            case 1:
                ((ModuleHolder) source).getClass();
                // A new pool with one core thread is created on every call. Nothing here shuts it
                // down, so the caller owns its lifecycle.
                ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
            case 2:
                ((AppModule) source).getClass();
                return new SimpleCache<>();
            case 3:
                ContextHolder holder = (ContextHolder) source;
                Objects.requireNonNull(holder);
                return new ScopedFactory<>(new ContextBinder(holder));
            default:
                ((ChallengeConfig) source).getClass();
                // The three identifiers pass through StringDecoder.decode on every call, so each
                // DailyChallengeRepo gets freshly decoded strings.
                return new DailyChallengeRepo(StringDecoder.decode("CgkI9_7UhIgfEAIQAA"),
                    StringDecoder.decode("CgkI9_7UhIgfEAIQAQ"), StringDecoder.decode("DAILYCHALLENGE"));
        }
    }
}
