/*
 * Holds three providers for a localizer, a UI factory and a game menu listener, and rejects any
 * null provider when constructed.
 */
package app.screen;

import action.GameMenu;
import app.ui.UiFactory;
import javax.inject.Provider;
import localization.Localizer;

public final class BoardSoundSetScreenFactory {

    public final Provider<Localizer> localizerProvider;
    public final Provider<UiFactory> uiFactoryProvider;
    public final Provider<GameMenu.Listener> listener;

    public BoardSoundSetScreenFactory(final Provider<Localizer> localizerProvider, final Provider<UiFactory> uiFactoryProvider, final Provider<GameMenu.Listener> listener) {
        // The second argument is the 1-based position of the provider, and it is reported in the
        // exception message.
        this.localizerProvider = checkNotNull(localizerProvider, 1);
        this.uiFactoryProvider = checkNotNull(uiFactoryProvider, 2);
        this.listener = checkNotNull(listener, 3);
    }

    /**
     * Returns the reference unchanged when it is non-null; otherwise it throws
     * NullPointerException naming the index. For example, a null uiFactoryProvider reports
     * argument index 2.
     */
    public static <T> T checkNotNull(final T reference, final int index) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
}
