package app.screen;

import app.ui.UiFactory;
import javax.inject.Provider;
import localization.Localizer;
import settings.SoundManager;
import timer.TimerService;

public final class SoundSetChooserFactory {

    public final Provider<Localizer> localizerProvider;
    public final Provider<UiFactory> uiFactoryProvider;
    public final Provider<TimerService> resources;
    public final Provider<SoundManager> settings;

    /**
     * Every provider must be non-null. A null one throws with its 1-based argument index.
     */
    public SoundSetChooserFactory(final Provider<Localizer> context, final Provider<UiFactory> uiBuilder, final Provider<TimerService> resources, final Provider<SoundManager> settings) {
        this.localizerProvider = checkNotNull(context, 1);
        this.uiFactoryProvider = checkNotNull(uiBuilder, 2);
        this.resources = checkNotNull(resources, 3);
        this.settings = checkNotNull(settings, 4);
    }

    /**
     * Returns the argument unchanged so it can be used inline in assignments.
     */
    public static <T> T checkNotNull(final T reference, final int index) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
}
