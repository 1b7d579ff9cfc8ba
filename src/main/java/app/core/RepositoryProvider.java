/*
 * Supplies the event registry (id 0), a sound set chooser (id 1) or, for any other id, the coin
 * store. It casts the Object source to the module type that id needs, so a mismatched source
 * throws ClassCastException. Id 0 and the default return the fetched object unchanged after null
 * checks.
 */
package app.core;

import javax.inject.Provider;
import app.di.GameModule;
import app.di.AppModuleVariant;
import app.di.SoundSetChooser;
import app.event.EventRegistry;
import app.screen.CoinStore;
import app.screen.CoinStoreModule;
import app.screen.SoundSetChooserFactory;
import java.util.Objects;

public final class RepositoryProvider implements Provider {
	public final int id;
	public final Object source;
	public final Provider provider;

	public RepositoryProvider(Object source, Provider provider, int id) {
		this.id = id;
		this.source = source;
		this.provider = provider;
	}

	@Override
	public Object get() {
		switch (this.id) {
			case 0:
				GameModule gameModule = (GameModule)this.source;
				EventRegistry eventRegistry = (EventRegistry)this.provider.get();
				Objects.requireNonNull(gameModule);
				Objects.requireNonNull(eventRegistry, "Cannot return null from a non-@Nullable @Provides method");
				return eventRegistry;
			case 1:
				AppModuleVariant moduleVariant = (AppModuleVariant)this.source;
				SoundSetChooserFactory chooserFactory = (SoundSetChooserFactory)this.provider.get();
				Objects.requireNonNull(moduleVariant);
				Objects.requireNonNull(chooserFactory);
				// A new chooser on each call, around the fetched factory; a null factory throws
				// NullPointerException without the @Provides message.
				return new SoundSetChooser(chooserFactory);
			default:
				CoinStoreModule coinStoreModule = (CoinStoreModule)this.source;
				CoinStore coinStore = (CoinStore)this.provider.get();
				Objects.requireNonNull(coinStoreModule);
				Objects.requireNonNull(coinStore, "Cannot return null from a non-@Nullable @Provides method");
				return coinStore;
		}
	}
}
