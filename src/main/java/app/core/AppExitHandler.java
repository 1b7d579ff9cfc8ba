/*
 * Ends the app through libGDX when asked to exit. The platform and profile store are set at
 * construction, while the activity field stays null until something assigns it.
 */
package app.core;

import android.app.Activity;

import app.platform.Platform;
import app.profile.ProfileStore;
import com.badlogic.gdx.Gdx;

public class AppExitHandler implements ExitHandler {
	public final ProfileStore promotionState;
	public Activity activity;
	public final Platform platform;

	public AppExitHandler(Platform platform, ProfileStore promotionState) {
		this.platform = platform;
		this.promotionState = promotionState;
	}

	@Override
	public void exit() {
		if (this.activity == null || this.platform != Platform.GOOGLE) {
			Gdx.app.exit();
			return;
		}
		if (this.promotionState.isActive()) {
			Gdx.app.exit();
			return;
		}
		Gdx.app.exit();
	}

	@Override
	public void onStop() {
	}
}
