/*
 * Passes through one of five controllers from the wrapped provider, picked by the id given at
 * construction: the exit handler, stats reporter, rating prompt, menu builder or, for any other
 * id, the analytics tracker. Every call reruns the wrapped provider and throws
 * NullPointerException if the context is null. It throws again, with the @Provides message, if the
 * fetched object is null. The object is returned as fetched, so whether callers share it depends
 * on the wrapped provider.
 */
package app.core;

import javax.inject.Provider;
import app.menu.MenuBuilder;
import app.rating.RatingPrompt;
import app.stats.StatsReporter;
import java.util.Objects;
import tracking.Analytics;

public final class ControllerProvider implements Provider {
	public final int id;
	public final AppContext context;
	public final Provider provider;

	public ControllerProvider(AppContext context, Provider provider, int id) {
		this.id = id;
		this.context = context;
		this.provider = provider;
	}

	@Override
	public Object get() {
		switch (this.id) {
			case 0:
				AppContext appContext = this.context;
				// The cast throws ClassCastException if the wrapped provider yields another type;
				// the same holds for each case below.
				AppExitHandler exitHandler = (AppExitHandler)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(exitHandler, "Cannot return null from a non-@Nullable @Provides method");
				return exitHandler;
			case 1:
				appContext = this.context;
				StatsReporter statsReporter = (StatsReporter)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(statsReporter, "Cannot return null from a non-@Nullable @Provides method");
				return statsReporter;
			case 2:
				appContext = this.context;
				RatingPrompt ratingPrompt = (RatingPrompt)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(ratingPrompt, "Cannot return null from a non-@Nullable @Provides method");
				return ratingPrompt;
			case 3:
				appContext = this.context;
				MenuBuilder menuBuilder = (MenuBuilder)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(menuBuilder, "Cannot return null from a non-@Nullable @Provides method");
				return menuBuilder;
			default:
				appContext = this.context;
				Analytics analyticsTracker = (Analytics)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable @Provides method");
				return analyticsTracker;
		}
	}
}
