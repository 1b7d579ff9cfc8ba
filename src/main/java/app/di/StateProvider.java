/*
 * Returns the GameState factory from a wrapped provider unchanged, after null-checking the
 * GameModule and rejecting a null factory with the provides-method message. The type parameters
 * only tie the module and factory types together; the work is the same for every type.
 */
package app.di;

import javax.inject.Provider;

import piece.PieceKind;
import app.render.Renderer;
import app.state.GameState;

import com.rensalix.serializable.move.PieceMove;

import java.util.Objects;

/**
 * A provider that is aware of the {@link GameModule}.
 */

public final class StateProvider<TYPE extends PieceKind, MOVE extends PieceMove, RENDER extends Renderer>
        implements Provider {

    public final GameModule<TYPE, MOVE, RENDER> module;
    public final Provider<GameState.Factory<TYPE>> provider;

    public StateProvider(GameModule<TYPE, MOVE, RENDER> module,
                         Provider<GameState.Factory<TYPE>> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        GameModule<TYPE, MOVE, RENDER> module = this.module;
        GameState.Factory factory = provider.get();
        // The wrapped provider has already run by this point, so a null module is reported only
        // after the factory has been obtained.
        Objects.requireNonNull(module);
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }
}
