package app.core;

import android.app.Activity;

import app.platform.Platform;
import app.profile.ProfileStore;
import com.badlogic.gdx.Gdx;

/**
 * Exit handler. The activity is not set by the constructor and is assigned later by other code.
 */
public class AppExitHandler implements ExitHandler {
	public final ProfileStore exitCondition;
	public Activity activity;
	public final Platform store;

	public AppExitHandler(Platform store, ProfileStore exitCondition) {
		this.store = store;
		this.exitCondition = exitCondition;
	}

	@Override
	public void exit() {
		if (this.activity == null || this.store != Platform.GOOGLE) {
			Gdx.app.exit();
			return;
		}
		if (this.exitCondition.isActive()) {
			Gdx.app.exit();
			return;
		}
		Gdx.app.exit();
	}

	/**
	 * Intentionally does nothing on stop.
	 */
	@Override
	public void onStop() {
	}
}
