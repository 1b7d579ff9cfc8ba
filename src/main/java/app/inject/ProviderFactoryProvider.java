/*
 * A Provider that builds a new ProviderFactory from the module given at construction.
 */
package app.inject;

import java.util.Objects;

import javax.inject.Provider;

public final class ProviderFactoryProvider implements Provider {
    public final ModuleHolder module;

    public ProviderFactoryProvider(ModuleHolder moduleHolder) {
        this.module = moduleHolder;
    }

    @Override
    public Object get() {
        ModuleHolder moduleHolder = this.module;
        // A null module fails here with a NullPointerException, before any factory is built.
        Objects.requireNonNull(moduleHolder);
        return new ProviderFactory(moduleHolder);
    }
}
