package app.core;

import android.app.Activity;
import javax.inject.Provider;
import app.launcher.NotificationPresenter;
import app.match.MatchService;
import app.services.BackendService;
import app.services.TrackingService;
import java.util.Objects;

/**
 * Forwards service values by id after checking the context. Only id 2 builds something new.
 */
public final class ServiceBindingProvider implements Provider {
	public final int id;
	public final AppContext context;
	public final Provider provider;

	public ServiceBindingProvider(AppContext context, Provider provider, int id) {
		this.id = id;
		this.context = context;
		this.provider = provider;
	}

	@Override
	public Object get() {
		switch (this.id) {
			case 0:
				AppContext appContext = this.context;
				TrackingService trackingService = (TrackingService)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull((TrackingService)trackingService, "Cannot return null from a non-@Nullable @Provides method");
				return trackingService;
			case 1:
				appContext = this.context;
				MatchService matchService = (MatchService)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull((MatchService)matchService, "Cannot return null from a non-@Nullable @Provides method");
				return matchService;
			case 2:
				appContext = this.context;
				// The activity is not null-checked; a new BoardSetup gets it as provided.
				Activity activity = (Activity)this.provider.get();
				Objects.requireNonNull(appContext);
				// A new BoardSetup is made on each call.
				return new BoardSetup(activity);
			case 3:
				appContext = this.context;
				NotificationPresenter presenter = (NotificationPresenter)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull((NotificationPresenter)presenter, "Cannot return null from a non-@Nullable @Provides method");
				return presenter;
			default:
				appContext = this.context;
				BackendService backendService = (BackendService)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull((BackendService)backendService, "Cannot return null from a non-@Nullable @Provides method");
				return backendService;
		}
	}
}
