/*
 * Forwards the result of a wrapped provider after checking it: id 0 expects an Api, and every
 * other id expects a RepoErrorListener. The AppModule is only null-checked and is not used further
 * here. A null result from the wrapped provider throws NullPointerException with the
 * provides-method message, so get never returns null.
 */
package app.di;

import javax.inject.Provider;

import app.api.Api;
import app.errors.RepoErrorListener;

import java.util.Objects;

public final class ApiProvider implements Provider {

    public final int id;

    public final AppModule module;

    public final Provider provider;

    public ApiProvider(AppModule module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    AppModule module = this.module;
                    // The wrapped provider is queried before the module check, so it runs even
                    // when the module is null; if it yields another type, this cast throws
                    // ClassCastException.
                    Api api = (Api) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
                    return api;
                }
            default:
                {
                    AppModule module = this.module;
                    RepoErrorListener listener = (RepoErrorListener) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable @Provides method");
                    return listener;
                }
        }
    }
}
