/*
 * Hands out one of five services by id: analytics, the match service, ad views, the notification
 * presenter or, for any other id, the backend service. Each call fetches anew from the wrapped
 * provider and throws NullPointerException on a null context. Every case but ad views also rejects
 * a null result with the @Provides message. Id 2 is the only case that builds something rather
 * than passing the fetched object through.
 */
package app.core;

import ads.AdViews;
import android.app.Activity;
import javax.inject.Provider;
import app.launcher.NotificationPresenter;
import app.match.MatchService;
import app.services.BackendService;
import tracking.Analytics;
import java.util.Objects;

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
				Analytics trackingService = (Analytics)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(trackingService, "Cannot return null from a non-@Nullable @Provides method");
				return trackingService;
			case 1:
				appContext = this.context;
				MatchService matchService = (MatchService)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(matchService, "Cannot return null from a non-@Nullable @Provides method");
				return matchService;
			case 2:
				appContext = this.context;
				// The activity is not null-checked; new AdViews get it as provided.
				Activity activity = (Activity)this.provider.get();
				// The activity is fetched before this check, so a null context throws after the
				// upstream provider has already run.
				Objects.requireNonNull(appContext);
				// New AdViews are made on each call.
				return new AdViews(activity);
			case 3:
				appContext = this.context;
				NotificationPresenter presenter = (NotificationPresenter)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
				return presenter;
			default:
				appContext = this.context;
				BackendService backendService = (BackendService)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(backendService, "Cannot return null from a non-@Nullable @Provides method");
				return backendService;
		}
	}
}
