/*
 * A Provider that hands out one of three bindings, chosen by the fixed id. Each branch casts the
 * stored module to the type that id expects and takes its value from the wrapped provider. Ids 0
 * and 1 return the provided object itself. Any other id wraps the object in a ComponentWrapper.
 */
package app.inject;

import app.di.AppModuleVariant;
import app.di.ComponentWrapper;

import bindings.BoundService;

import components.ComponentDependency;

import java.util.Objects;

import modules.ServiceModule;

import javax.inject.Provider;

import registry.ProvidedEntry;

/** Provides one of several module bindings, picked by {@code id}. */
public final class ScopedProvider implements Provider {
    public final int id;
    public final Object module;
    public final Provider provider;

    public ScopedProvider(Object module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // 0 gives a BoundService, 1 gives a ProvidedEntry, and every other id gives a
        // ComponentWrapper.
        switch (id) {
            case 0:
                {
                    ModuleHolder moduleHolder = (ModuleHolder) module;
                    // The wrapped provider is called before the module is null-checked, so its
                    // side effects happen even if the module is null.
                    BoundService service = (BoundService) provider.get();
                    Objects.requireNonNull(moduleHolder);
                    // A null service fails here with the message shown, so callers never receive
                    // null from this branch.
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
            case 1:
                {
                    ServiceModule serviceModule = (ServiceModule) module;
                    ProvidedEntry entry = (ProvidedEntry) provider.get();
                    Objects.requireNonNull(serviceModule);
                    // Like branch 0, this branch rejects a null entry with a NullPointerException.
                    Objects.requireNonNull(entry, "Cannot return null from a non-@Nullable @Provides method");
                    return entry;
                }
            default:
                {
                    AppModuleVariant appModuleVariant = (AppModuleVariant) module;
                    ComponentDependency dependency = (ComponentDependency) provider.get();
                    Objects.requireNonNull(appModuleVariant);
                    // The dependency is not null-checked here, so whatever the provider returned
                    // is wrapped.
                    return new ComponentWrapper(dependency);
                }
        }
    }
}
