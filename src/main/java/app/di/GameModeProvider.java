/*
 * Returns a new empty SimpleCache for id 0, after checking the module as an AppModule, and the
 * GameMode.TWO_PLAYER constant for any other id.
 */
package app.di;

import javax.inject.Provider;

import cache.SimpleCache;
import app.launcher.GameMode;

import java.util.Objects;

/**
 * Provides either an empty {@link SimpleCache} or the {@link GameMode}, depending on the id.
 */

public final class GameModeProvider implements Provider {

    public final int id;
    public final Object module;

    public GameModeProvider(AppModule module, int id) {
        this.id = id;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    Objects.requireNonNull((AppModule) module);
                    return new SimpleCache<>();
                }
            default:
                {
                    // This branch needs the module to be an AppModuleVariant; a plain AppModule
                    // passes the constructor but makes this cast throw ClassCastException.
                    Objects.requireNonNull((AppModuleVariant) module);
                    return GameMode.TWO_PLAYER;
                }
        }
    }

}
