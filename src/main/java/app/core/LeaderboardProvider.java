/*
 * Builds a new LeaderboardAdapter on each call, wrapping the listener from the wrapped provider in
 * a ClientCallback. Only the context is null-checked, not the listener.
 */
package app.core;

import javax.inject.Provider;
import app.bridge.ClientCallback;
import app.leaderboard.ScoreBoard;
import app.session.LeaderboardAdapter;
import java.util.Objects;

public final class LeaderboardProvider implements Provider {
	public final AppContext context;
	public final Provider<ScoreBoard.Listener> provider;

	public LeaderboardProvider(AppContext context, Provider<ScoreBoard.Listener> provider) {
		this.context = context;
		this.provider = provider;
	}

	@Override
	public Object get() {
		AppContext appContext = this.context;
		ScoreBoard.Listener listener = (ScoreBoard.Listener)this.provider.get();
		// The listener has already been fetched by the time a null context throws here.
		Objects.requireNonNull(appContext);
		return new LeaderboardAdapter(new ClientCallback(listener, 6));
	}
}
