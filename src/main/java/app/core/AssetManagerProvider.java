/*
 * Supplies either a fresh AssetManager (id 0) or the shared GameDefaults.DEFAULT (any other id),
 * after checking that the module is non-null.
 */
package app.core;

import javax.inject.Provider;
import app.di.GameModule;
import app.model.GameDefaults;
import com.badlogic.gdx.assets.AssetManager;

import java.util.Objects;

public final class AssetManagerProvider implements Provider {
	public final int id;
	public final GameModule module;

	public AssetManagerProvider(GameModule module, int id) {
		this.id = id;
		this.module = module;
	}

	@Override
	public Object get() {
		switch (this.id) {
			case 0:
				Objects.requireNonNull(this.module);
				// A new manager on every call, so callers that want one shared instance must keep
				// it themselves.
				return new AssetManager();
			default:
				Objects.requireNonNull(this.module);
				return GameDefaults.DEFAULT;
		}
	}
}
