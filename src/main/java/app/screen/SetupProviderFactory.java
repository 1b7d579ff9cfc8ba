package app.screen;

import i18n.Localizer;
import inject.ValueProvider;
import platform.Platform;
import profile.ProfileService;
import text.Strings;
import app.ui.UiFactory;

/**
 * Holds suppliers for the UI factory, localizer, platform and profile service, none of which may
 * be null.
 */
public final class SetupProviderFactory {
    public final ValueProvider<UiFactory> uiBuilderSupplier;
    public final ValueProvider<Localizer> localizerSupplier;
    public final ValueProvider<Platform> platformSupplier;
    public final ValueProvider<ProfileService> profilesSupplier;

    public SetupProviderFactory(
            ValueProvider<UiFactory> uiBuilderSupplier,
            ValueProvider<Localizer> localizerSupplier,
            ValueProvider<Platform> platformSupplier,
            ValueProvider<ProfileService> profilesSupplier) {
        // Indexes count from 1 in parameter order, as the exception reports them.
        checkNotNull(uiBuilderSupplier, 1);
        this.uiBuilderSupplier = uiBuilderSupplier;
        checkNotNull(localizerSupplier, 2);
        this.localizerSupplier = localizerSupplier;
        checkNotNull(platformSupplier, 3);
        this.platformSupplier = platformSupplier;
        checkNotNull(profilesSupplier, 4);
        this.profilesSupplier = profilesSupplier;
    }

    public static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException(Strings.concat(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
                    argumentIndex));
        }
        return reference;
    }
}
