/*
 * Passes through an object from a wrapped provider, with the id choosing how to cast and check it:
 * id 0 expects a Config, and every other id expects a GameOptions. The wrapped provider is called
 * first, then the GameModule is null-checked, then the result. A null result throws
 * NullPointerException with the provides-method message.
 */
package app.di;

import javax.inject.Provider;

import app.config.Config;
import app.services.GameOptions;

import java.util.Objects;

/**
 * A provider that is aware of the {@link GameModule}; the id selects which binding is provided.
 */

public final class ConfigProvider implements Provider {

    public final int id;
    public final GameModule module;
    public final Provider provider;

    public ConfigProvider(GameModule module, Provider provider, int id) {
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
                    // If the id does not match what the wrapped provider yields, this cast throws
                    // ClassCastException.
                    Config config = (Config) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
                    return config;
                }
            default:
                {
                    GameModule module = this.module;
                    GameOptions options = (GameOptions) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(options, "Cannot return null from a non-@Nullable @Provides method");
                    return options;
                }
        }
    }

}
