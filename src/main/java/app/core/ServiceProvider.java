/*
 * Builds values with no upstream provider, only a source that must be non-null and of the module
 * type its id casts it to. It returns a new SimpleCache for id 0, a new cached thread pool for id
 * 1 and Platform.GOOGLE for any other id.
 */
package app.core;

import javax.inject.Provider;
import cache.SimpleCache;
import app.di.GameModule;
import app.inject.ModuleHolder;
import di.PlatformModule;
import app.platform.Platform;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ServiceProvider implements Provider {
	public final int id;
	public final Object source;

	public ServiceProvider(Object source, int id) {
		this.id = id;
		this.source = source;
	}

	@Override
	public Object get() {
		switch (this.id) {
			case 0:
				Objects.requireNonNull((GameModule)this.source);
				return new SimpleCache();
			case 1:
				Objects.requireNonNull((ModuleHolder)this.source);
				// Each call makes a separate pool, which creates threads on demand and keeps idle
				// ones for sixty seconds.
				ExecutorService service = Executors.newCachedThreadPool();
				Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
				return service;
			default:
				Objects.requireNonNull((PlatformModule)this.source);
				return Platform.GOOGLE;
		}
	}
}
