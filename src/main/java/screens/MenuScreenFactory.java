/*
 * Stores twenty-three javax.inject providers for what the menu screen needs and rejects any null
 * provider at construction, naming its 1-based position. Nothing is created here: the providers
 * stay uncalled until someone calls get on a public field, so each value is built only when it is
 * asked for. The providers for the restore, debug and edit flags are taken as raw Provider and
 * assigned to typed fields.
 */
package screens;

import app.config.LicenseType;
import app.launcher.GameMode;
import app.platform.Platform;
import app.screen.DisplaySettings;
import app.screen.MenuScreen;
import app.ui.UiFactory;

import assets.AssetStore;

import board.screen.NetworkClient;

import com.badlogic.gdx.pay.PurchaseManager;

import controller.InputConfig;

import events.Event;
import events.EventBus;

import features.FeatureFlags;

import java.util.Locale;

import javax.inject.Provider;

import logging.LoggerFactory;

import media.ShareHelper;

import rating.RatingPrompt;

import skin.UiSkin;

/**
 * The menu screen's factory: the providers of what the board stage passes to the menu it builds.
 */
public final class MenuScreenFactory {
    public final Provider<UiSkin> skinProvider;
    public final Provider<UiFactory> uiFactoryProvider;
    public final Provider<Platform> platformProvider;
    public final Provider<InputConfig> inputConfigProvider;
    public final Provider<GameMode> gameModeProvider;
    public final Provider<LicenseType> licenseTypeProvider;
    public final Provider<LoggerFactory> loggerFactoryProvider;
    /**
     * A typed field, although the constructor accepts a raw Provider for it.
     */
    public final Provider<MenuScreen.RestoreFlags> restoreFlagsProvider;
    public final Provider<NetworkClient> networkClientProvider;
    public final Provider<MenuScreen.DebugFlags> debugFlagsProvider;
    public final Provider<MenuScreen.EditFlags> editFlagsProvider;
    public final Provider<MenuScreen.ResumeOption> resumeOptionProvider;
    public final Provider<VersionInfo> versionInfoProvider;
    public final Provider<DisplaySettings> displaySettingsProvider;
    public final Provider<ShareHelper> shareHelperProvider;
    public final Provider<AppConfig> appConfigProvider;
    public final Provider<FeatureFlags> featureFlagsProvider;
    public final Provider<RatingPrompt> ratingPromptProvider;
    public final Provider<EventBus<Event>> eventBusProvider;
    public final Provider<AssetStore> assetStoreProvider;
    public final Provider<PurchaseManager> purchaseManagerProvider;
    /**
     * A Provider of Object, so it places no constraint on what it supplies.
     */
    public final Provider<Object> extraProvider;
    public final Provider<Locale> localeProvider;

    /**
     * Raw providers are assigned to typed fields, which is why unchecked and rawtypes warnings are
     * suppressed here. The parameter order fixes the indices 1 to 23 used in the checks, so
     * inserting a parameter means renumbering every later check.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MenuScreenFactory(Provider<UiSkin> skinProvider, Provider<UiFactory> uiFactoryProvider,
            Provider<Platform> platformProvider, Provider<InputConfig> inputConfigProvider,
            Provider<GameMode> gameModeProvider, Provider<LicenseType> licenseTypeProvider,
            Provider<LoggerFactory> loggerFactoryProvider, Provider restoreFlagsProvider,
            Provider<NetworkClient> networkClientProvider, Provider debugFlagsProvider, Provider editFlagsProvider,
            Provider<MenuScreen.ResumeOption> resumeOptionProvider, Provider<VersionInfo> versionInfoProvider,
            Provider<DisplaySettings> displaySettingsProvider, Provider<ShareHelper> shareHelperProvider,
            Provider<AppConfig> appConfigProvider, Provider<FeatureFlags> featureFlagsProvider,
            Provider<RatingPrompt> ratingPromptProvider, Provider<EventBus<Event>> eventBusProvider,
            Provider<AssetStore> assetStoreProvider, Provider<PurchaseManager> purchaseManagerProvider,
            Provider<Object> extraProvider, Provider<Locale> localeProvider) {
        // Each value is checked before it is stored, so the first null throws out of the
        // constructor and no factory with a null field is returned.
        this.skinProvider = checkNotNull(skinProvider, 1);
        this.uiFactoryProvider = checkNotNull(uiFactoryProvider, 2);
        this.platformProvider = checkNotNull(platformProvider, 3);
        this.inputConfigProvider = checkNotNull(inputConfigProvider, 4);
        this.gameModeProvider = checkNotNull(gameModeProvider, 5);
        this.licenseTypeProvider = checkNotNull(licenseTypeProvider, 6);
        this.loggerFactoryProvider = checkNotNull(loggerFactoryProvider, 7);
        // The generic check passes a raw provider through unchanged; the assignment to the typed
        // field is the unchecked step.
        this.restoreFlagsProvider = checkNotNull(restoreFlagsProvider, 8);
        this.networkClientProvider = checkNotNull(networkClientProvider, 9);
        this.debugFlagsProvider = checkNotNull(debugFlagsProvider, 10);
        this.editFlagsProvider = checkNotNull(editFlagsProvider, 11);
        this.resumeOptionProvider = checkNotNull(resumeOptionProvider, 12);
        this.versionInfoProvider = checkNotNull(versionInfoProvider, 13);
        this.displaySettingsProvider = checkNotNull(displaySettingsProvider, 14);
        this.shareHelperProvider = checkNotNull(shareHelperProvider, 15);
        this.appConfigProvider = checkNotNull(appConfigProvider, 16);
        this.featureFlagsProvider = checkNotNull(featureFlagsProvider, 17);
        this.ratingPromptProvider = checkNotNull(ratingPromptProvider, 18);
        this.eventBusProvider = checkNotNull(eventBusProvider, 19);
        this.assetStoreProvider = checkNotNull(assetStoreProvider, 20);
        this.purchaseManagerProvider = checkNotNull(purchaseManagerProvider, 21);
        // Index 22 is the extra provider; like all the others, it must be non-null even though its
        // type is Object.
        this.extraProvider = checkNotNull(extraProvider, 22);
        this.localeProvider = checkNotNull(localeProvider, 23);
    }

    /**
     * Returns the argument; a null one fails with its 1-based index.
     */
    public static <T> T checkNotNull(T instance, int index) {
        // A null throws a NullPointerException at once, with the index at the end of the message:
        // a null locale provider reports 23. Otherwise the same reference comes back, so the call
        // fits inside an assignment.
        if (instance == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
        return instance;
    }
}
