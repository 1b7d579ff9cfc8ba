/*
 * Makes a new EmptyLabelSource on each get call; Holder keeps one provider, created when Holder is
 * first used.
 */
package app.core;

import javax.inject.Provider;

public final class DefaultProvider implements Provider {
	public static final class Holder {
		public static final DefaultProvider INSTANCE;

		static {
			INSTANCE = new DefaultProvider();
		}
	}

	@Override
	public Object get() {
		return new EmptyLabelSource();
	}
}
