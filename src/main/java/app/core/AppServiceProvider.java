package app.core;

import javax.inject.Provider;
import app.game.GameService;
import app.platform.Platform;
import app.remoteconfig.RemoteConfigProvider;
import app.screen.SplashData;
import app.sound.GdxSoundPlayer;
import com.badlogic.gdx.graphics.Color;
import java.util.Objects;

public final class AppServiceProvider implements Provider {
	public final int id;
	public final AppContext context;
	public final Provider provider;

	public AppServiceProvider(AppContext context, Provider provider, int id) {
		this.id = id;
		this.context = context;
		this.provider = provider;
	}

	@Override
	public Object get() {
		switch (this.id) {
			case 0:
				AppContext appContext = this.context;
				GameService gameService = (GameService)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(gameService, "Cannot return null from a non-@Nullable @Provides method");
				return gameService;
			case 1:
				appContext = this.context;
				GdxSoundPlayer soundPlayer = (GdxSoundPlayer)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(soundPlayer, "Cannot return null from a non-@Nullable @Provides method");
				return soundPlayer;
			case 2:
				appContext = this.context;
				EmptyLabelSource labelSource = (EmptyLabelSource)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(labelSource, "Cannot return null from a non-@Nullable @Provides method");
				return labelSource;
			case 3:
				appContext = this.context;
				RemoteConfigProvider remoteConfig = (RemoteConfigProvider)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable @Provides method");
				return remoteConfig;
			default:
				appContext = this.context;
				Platform platform = (Platform)this.provider.get();
				Objects.requireNonNull(appContext);
				// Any id above 3 lands here and gets a new SplashData with fixed arguments on
				// every call.
				return new SplashData(true, "splashimage.jpg", Color.WHITE, 2.0F);
		}
	}
}
