/*
 * Passes through the UI manager (id 0), the UI messenger (id 1) or, for any other id, the cloud
 * service, each fetched anew from the wrapped provider on every call. A null context or a null
 * fetched object throws NullPointerException, the latter with the @Provides message. The object
 * goes back unchanged.
 */
package app.core;

import javax.inject.Provider;
import app.services.CloudService;
import app.ui.UiManager;
import java.util.Objects;

public final class ManagerProvider implements Provider {
	public final int id;
	public final AppContext context;
	public final Provider provider;

	public ManagerProvider(AppContext context, Provider provider, int id) {
		this.id = id;
		this.context = context;
		this.provider = provider;
	}

	@Override
	public Object get() {
		switch (this.id) {
			case 0:
				AppContext appContext = this.context;
				UiManager uiManager = (UiManager)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(uiManager, "Cannot return null from a non-@Nullable @Provides method");
				return uiManager;
			case 1:
				appContext = this.context;
				UiMessenger messenger = (UiMessenger)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(messenger, "Cannot return null from a non-@Nullable @Provides method");
				return messenger;
			default:
				appContext = this.context;
				CloudService cloudService = (CloudService)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(cloudService, "Cannot return null from a non-@Nullable @Provides method");
				return cloudService;
		}
	}
}
