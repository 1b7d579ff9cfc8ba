/*
 * Provider that makes a new BoardSoundSetScreenFactory on each get() call from its three stored
 * providers.
 */
package app.screen;

import action.GameMenu;
import app.ui.UiFactory;
import javax.inject.Provider;
import localization.Localizer;

public final class BoardSoundSetScreenFactoryProvider implements Provider {

    public final Provider<Localizer> localizerProvider;
    public final Provider<UiFactory> uiFactoryProvider;
    public final Provider<GameMenu.Listener> listener;

    public BoardSoundSetScreenFactoryProvider(final Provider<Localizer> localizerProvider, final Provider<UiFactory> uiFactoryProvider, final Provider<GameMenu.Listener> listener) {
        // No null checks are done here; a null provider only surfaces on get(), when the factory
        // constructor throws NullPointerException.
        this.localizerProvider = localizerProvider;
        this.uiFactoryProvider = uiFactoryProvider;
        this.listener = listener;
    }

    @Override
    public Object get() {
        // The providers are passed on unresolved, so get() is never called on them at this point.
        return new BoardSoundSetScreenFactory(this.localizerProvider, this.uiFactoryProvider, this.listener);
    }
}
