/*
 * Provides a new PieceSideResolver on each get() call, through one provider instance held in a
 * holder class.
 */
package app.provider;

import javax.inject.Provider;

public final class GameRulesProvider implements Provider {
    public static final class InstanceHolder {
        public static final GameRulesProvider INSTANCE = new GameRulesProvider();
    }

    @Override
    public Object get() {
        return new PieceSideResolver();
    }
}
