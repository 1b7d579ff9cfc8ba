/*
 * Supplies the input handler (id 0), a session adapter (id 1) or, for any other id, the share
 * handler. It fetches from the wrapped provider on each call and throws NullPointerException on a
 * null context. Id 0 and the default also reject a null result with the @Provides message and
 * return it unchanged.
 */
package app.core;

import javax.inject.Provider;
import app.input.InputHandler;
import app.relay.StoreCallback;
import app.session.SessionAdapter;
import app.session.SessionStore;
import java.util.Objects;

public final class SessionProvider implements Provider {
	public final int id;
	public final AppContext context;
	public final Provider provider;

	public SessionProvider(AppContext context, Provider provider, int id) {
		this.id = id;
		this.context = context;
		this.provider = provider;
	}

	@Override
	public Object get() {
		switch (this.id) {
			case 0:
				AppContext appContext = this.context;
				InputHandler inputHandler = (InputHandler)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(inputHandler, "Cannot return null from a non-@Nullable @Provides method");
				return inputHandler;
			case 1:
				appContext = this.context;
				SessionStore sessionStore = (SessionStore)this.provider.get();
				Objects.requireNonNull(appContext);
				// A new adapter on each call, wrapping the store in a StoreCallback; the store is
				// not null-checked.
				return new SessionAdapter(new StoreCallback(sessionStore, 7));
			default:
				appContext = this.context;
				ShareHandler shareHandler = (ShareHandler)this.provider.get();
				Objects.requireNonNull(appContext);
				Objects.requireNonNull(shareHandler, "Cannot return null from a non-@Nullable @Provides method");
				return shareHandler;
		}
	}
}
