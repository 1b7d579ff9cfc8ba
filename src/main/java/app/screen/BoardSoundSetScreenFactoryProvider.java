package app.screen;

import action.GameMenu;
import app.ui.UiFactory;
import javax.inject.Provider;
import localization.Localizer;

/**
 * Each get() returns a new BoardSoundSetScreenFactory wrapping the same three providers. The
 * factory's null checks run then, not when this object is built.
 */
public final class BoardSoundSetScreenFactoryProvider implements Provider {

    public final Provider<Localizer> localizerProvider;
    public final Provider<UiFactory> uiFactoryProvider;
    public final Provider<GameMenu.Listener> listener;

    public BoardSoundSetScreenFactoryProvider(final Provider<Localizer> provider, final Provider<UiFactory> provider2, final Provider<GameMenu.Listener> provider3) {
        this.localizerProvider = provider;
        this.uiFactoryProvider = provider2;
        this.listener = provider3;
    }

    @Override
    public Object get() {
        return new BoardSoundSetScreenFactory(this.localizerProvider, this.uiFactoryProvider, this.listener);
    }
}
