/*
 * Holds four providers, for the localizer, the UI factory, the timer service and the sound
 * manager. Each provider is checked non-null when the object is constructed.
 */
package app.screen;

import app.ui.UiFactory;
import javax.inject.Provider;
import localization.Localizer;
import settings.SoundManager;
import timer.TimerService;

public final class SoundSetChooserFactory {

    public final Provider<Localizer> localizerProvider;
    public final Provider<UiFactory> uiFactoryProvider;
    public final Provider<TimerService> timerServiceProvider;
    public final Provider<SoundManager> gameModeProvider;

    public SoundSetChooserFactory(final Provider<Localizer> localizerProvider, final Provider<UiFactory> uiFactoryProvider, final Provider<TimerService> timerServiceProvider, final Provider<SoundManager> gameModeProvider) {
        this.localizerProvider = checkNotNull(localizerProvider, 1);
        this.uiFactoryProvider = checkNotNull(uiFactoryProvider, 2);
        this.timerServiceProvider = checkNotNull(timerServiceProvider, 3);
        // gameModeProvider holds the SoundManager provider and is reported as argument 4 if it is
        // null.
        this.gameModeProvider = checkNotNull(gameModeProvider, 4);
    }

    /**
     * Same check as in BoardSoundSetScreenFactory: it returns the reference, or throws
     * NullPointerException naming the 1-based argument index.
     */
    public static <T> T checkNotNull(final T reference, final int index) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
}
