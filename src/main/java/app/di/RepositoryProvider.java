/*
 * Passes through one object from a wrapped provider by id: 0 a DataRepository, 1 a GameService, 2
 * a Settings, and any other id an EngineConfig. Each branch queries the wrapped provider first,
 * then null-checks the GameModule and rejects a null result with the provides-method message.
 * Nothing is stored, so every call asks the wrapped provider again.
 */
package app.di;

import javax.inject.Provider;

import app.data.DataRepository;
import app.engine.EngineConfig;
import app.game.GameService;
import app.services.Settings;

import java.util.Objects;

/**
 * Provides the data backend of the game; the id selects which binding is provided.
 */

public final class RepositoryProvider implements Provider {

    public final int id;
    public final GameModule module;
    public final Provider provider;

    public RepositoryProvider(GameModule module, Provider provider, int id) {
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
                    // A mismatch between the id and the type the wrapped provider yields shows up
                    // only here, as a ClassCastException.
                    DataRepository repository = (DataRepository) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
                    return repository;
                }
            case 1:
                {
                    GameModule module = this.module;
                    GameService service = (GameService) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
            case 2:
                {
                    GameModule module = this.module;
                    Settings settings = (Settings) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
                    return settings;
                }
            // Ids 3 and above, and negative ids, all land here and expect an EngineConfig.
            default:
                {
                    GameModule module = this.module;
                    EngineConfig config = (EngineConfig) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
                    return config;
                }
        }
    }
}
