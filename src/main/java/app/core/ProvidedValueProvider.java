/*
 * Passes through the save store (id 0) or, for any other id, the settings store, fetched anew from
 * the wrapped provider on each call. It throws NullPointerException if the module is null. It
 * throws again, with the @Provides message, if the store is null.
 */
package app.core;

import javax.inject.Provider;
import app.di.GameModule;
import app.storage.SaveStore;
import settings.SettingsStore;
import java.util.Objects;

public final class ProvidedValueProvider implements Provider {
	public final int id;
	public final GameModule module;
	public final Provider provider;

	public ProvidedValueProvider(GameModule module, Provider provider, int id) {
		this.id = id;
		this.module = module;
		this.provider = provider;
	}

	@Override
	public Object get() {
		switch (this.id) {
			case 0:
				GameModule gameModule = this.module;
				SaveStore saveStore = (SaveStore)this.provider.get();
				Objects.requireNonNull(gameModule);
				Objects.requireNonNull(saveStore, "Cannot return null from a non-@Nullable @Provides method");
				return saveStore;
			default:
				gameModule = this.module;
				SettingsStore settingsStore = (SettingsStore)this.provider.get();
				Objects.requireNonNull(gameModule);
				Objects.requireNonNull(settingsStore, "Cannot return null from a non-@Nullable @Provides method");
				return settingsStore;
		}
	}
}
