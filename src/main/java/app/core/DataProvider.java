/*
 * Returns either a stats store (id 0) or a hint store (any other id) from the wrapped provider,
 * after checking that the source object is non-null. The source is typed Object and cast per id,
 * so it must be a GameModule for id 0 and an AppModule otherwise, or the cast throws
 * ClassCastException. A null store fails with the @Provides message.
 */
package app.core;

import javax.inject.Provider;
import app.di.GameModule;
import app.data.StatsStore;
import app.di.AppModule;
import app.hint.HintStore;
import java.util.Objects;

public final class DataProvider implements Provider {
	public final int id;
	public final Object source;
	public final Provider provider;

	public DataProvider(Object source, Provider provider, int id) {
		this.id = id;
		this.source = source;
		this.provider = provider;
	}

	@Override
	public Object get() {
		Object result;
		switch (this.id) {
			case 0:
				GameModule gameModule = (GameModule)this.source;
				StatsStore statsStore = (StatsStore)this.provider.get();
				Objects.requireNonNull(gameModule);
				result = statsStore;
				Objects.requireNonNull(statsStore, "Cannot return null from a non-@Nullable @Provides method");
				break;
			default:
				AppModule appModule = (AppModule)this.source;
				HintStore hintStore = (HintStore)this.provider.get();
				Objects.requireNonNull(appModule);
				result = hintStore;
				Objects.requireNonNull(hintStore, "Cannot return null from a non-@Nullable @Provides method");
		}

		return result;
	}
}
