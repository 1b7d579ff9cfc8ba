/*
 * Passes through one object from a wrapped provider by id: 0 an AdService, 1 a ProgressTracker, 2
 * a Repository, and any other id a GameService. Each branch queries the wrapped provider,
 * null-checks the GameModule, and throws NullPointerException with the provides-method message on
 * a null result. As a result, get never returns null.
 */
package app.di;

import javax.inject.Provider;

import app.ads.AdService;
import progress.ProgressTracker;
import app.game.GameService;
import app.services.Repository;

import java.util.Objects;

/**
 * Provides services; the id selects which binding is provided.
 */

public final class ServiceProvider implements Provider {

    public final int id;
    public final GameModule module;
    public final Provider provider;

    public ServiceProvider(GameModule module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    GameModule module = this.module;
                    // The provider is called before the module check, so its side effects happen
                    // even when the module is null.
                    AdService adService = (AdService) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(adService, "Cannot return null from a non-@Nullable @Provides method");
                    return adService;
                }
            case 1:
                {
                    GameModule module = this.module;
                    ProgressTracker tracker = (ProgressTracker) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
                    return tracker;
                }
            case 2:
                {
                    GameModule module = this.module;
                    Repository repository = (Repository) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
                    return repository;
                }
            // The default covers ids 3 and up as well as negative ids; the id must match what the
            // wrapped provider yields, or the cast throws ClassCastException.
            default:
                {
                    GameModule module = this.module;
                    GameService service = (GameService) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
        }
    }
}
