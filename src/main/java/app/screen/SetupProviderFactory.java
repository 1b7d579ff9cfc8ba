/*
 * Holds providers for the UI factory, localizer, platform and profile service, stored in that
 * order after a null check on each. A null one throws NullPointerException with its 1-based
 * position, so index 3 would mean the platform supplier.
 */
package app.screen;

import localization.Localizer;
import javax.inject.Provider;
import app.platform.Platform;
import profile.ProfileService;
import app.ui.UiFactory;

public final class SetupProviderFactory {
    public final Provider<UiFactory> uiBuilderSupplier;
    public final Provider<Localizer> localizerSupplier;
    public final Provider<Platform> platformSupplier;
    public final Provider<ProfileService> profilesSupplier;

    public SetupProviderFactory(
            Provider<UiFactory> uiBuilderSupplier,
            Provider<Localizer> localizerSupplier,
            Provider<Platform> platformSupplier,
            Provider<ProfileService> profilesSupplier) {
        checkNotNull(uiBuilderSupplier, 1);
        this.uiBuilderSupplier = uiBuilderSupplier;
        checkNotNull(localizerSupplier, 2);
        this.localizerSupplier = localizerSupplier;
        checkNotNull(platformSupplier, 3);
        this.platformSupplier = platformSupplier;
        checkNotNull(profilesSupplier, 4);
        this.profilesSupplier = profilesSupplier;
    }

    /**
     * Returns its argument so it can be used inline. It only tests for null and does not inspect
     * the value further.
     */
    public static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                    + argumentIndex);
        }
        return reference;
    }
}
