/*
 * Passes through one object from a wrapped provider, with the id choosing the expected type: 0 an
 * Engine, 1 a GameController, and any other id a GameView. Each branch calls the wrapped provider,
 * null-checks the GameModule, then rejects a null result with the provides-method message. Callers
 * of get therefore never receive null.
 */
package app.di;

import javax.inject.Provider;

import ai.Engine;
import app.services.GameController;
import app.services.GameView;

import java.util.Objects;

/**
 * A provider that is aware of the {@link GameModule}.
 * The id selects which binding is provided.
 */

public final class GameFactory implements Provider {

    public final int id;
    public final GameModule module;
    public final Provider provider;

    public GameFactory(GameModule module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    GameModule module = this.module;
                    // The type is only checked at runtime: if the wrapped provider yields
                    // something other than the type for this id, ClassCastException is thrown
                    // here.
                    Engine engine = (Engine) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(engine, "Cannot return null from a non-@Nullable @Provides method");
                    return engine;
                }
            case 1:
                {
                    GameModule module = this.module;
                    GameController controller = (GameController) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable @Provides method");
                    return controller;
                }
            // Any id other than 0 and 1, including a negative one, takes this branch and expects a
            // GameView.
            default:
                {
                    GameModule module = this.module;
                    GameView view = (GameView) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
                    return view;
                }
        }
    }
}
