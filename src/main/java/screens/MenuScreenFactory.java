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
 * The menu screen's factory: the providers of what the board stage passes to the menu it builds,
 * under the board stage's names for them.
 */
public final class MenuScreenFactory {
    public final Provider<UiSkin> skinProvider;
    public final Provider<UiFactory> widgetFactoryProvider;
    public final Provider<Platform> preferencesProvider;
    public final Provider<InputConfig> inputConfigProvider;
    public final Provider<GameMode> lifecycleProvider;
    public final Provider<LicenseType> licenseTypeProvider;
    public final Provider<LoggerFactory> loggerFactoryProvider;
    public final Provider<MenuScreen.RestoreFlags> optionsProvider;
    public final Provider<NetworkClient> tutorialConfigProvider;
    public final Provider<MenuScreen.DebugFlags> buttonsProvider;
    public final Provider<MenuScreen.EditFlags> layoutProvider;
    public final Provider<MenuScreen.ResumeOption> styleProvider;
    public final Provider<VersionInfo> versionInfoProvider;
    public final Provider<DisplaySettings> profileStoreProvider;
    public final Provider<ShareHelper> shareHelperProvider;
    public final Provider<AppConfig> appConfigProvider;
    public final Provider<FeatureFlags> featureFlagsProvider;
    public final Provider<RatingPrompt> ratingPromptProvider;
    public final Provider<EventBus<Event>> eventBusProvider;
    public final Provider<AssetStore> rewardedAdsProvider;
    public final Provider<PurchaseManager> purchaseManagerProvider;
    public final Provider<Object> extraProvider;
    public final Provider<Locale> localeProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public MenuScreenFactory(Provider<UiSkin> skinProvider, Provider<UiFactory> widgetFactoryProvider,
            Provider<Platform> preferencesProvider, Provider<InputConfig> inputConfigProvider,
            Provider<GameMode> lifecycleProvider, Provider<LicenseType> licenseTypeProvider,
            Provider<LoggerFactory> loggerFactoryProvider, Provider optionsProvider,
            Provider<NetworkClient> tutorialConfigProvider, Provider buttonsProvider, Provider layoutProvider,
            Provider<MenuScreen.ResumeOption> styleProvider, Provider<VersionInfo> versionInfoProvider,
            Provider<DisplaySettings> profileStoreProvider, Provider<ShareHelper> shareHelperProvider,
            Provider<AppConfig> appConfigProvider, Provider<FeatureFlags> featureFlagsProvider,
            Provider<RatingPrompt> ratingPromptProvider, Provider<EventBus<Event>> eventBusProvider,
            Provider<AssetStore> rewardedAdsProvider, Provider<PurchaseManager> purchaseManagerProvider,
            Provider<Object> extraProvider, Provider<Locale> localeProvider) {
        this.skinProvider = checkNotNull(skinProvider, 1);
        this.widgetFactoryProvider = checkNotNull(widgetFactoryProvider, 2);
        this.preferencesProvider = checkNotNull(preferencesProvider, 3);
        this.inputConfigProvider = checkNotNull(inputConfigProvider, 4);
        this.lifecycleProvider = checkNotNull(lifecycleProvider, 5);
        this.licenseTypeProvider = checkNotNull(licenseTypeProvider, 6);
        this.loggerFactoryProvider = checkNotNull(loggerFactoryProvider, 7);
        this.optionsProvider = checkNotNull(optionsProvider, 8);
        this.tutorialConfigProvider = checkNotNull(tutorialConfigProvider, 9);
        this.buttonsProvider = checkNotNull(buttonsProvider, 10);
        this.layoutProvider = checkNotNull(layoutProvider, 11);
        this.styleProvider = checkNotNull(styleProvider, 12);
        this.versionInfoProvider = checkNotNull(versionInfoProvider, 13);
        this.profileStoreProvider = checkNotNull(profileStoreProvider, 14);
        this.shareHelperProvider = checkNotNull(shareHelperProvider, 15);
        this.appConfigProvider = checkNotNull(appConfigProvider, 16);
        this.featureFlagsProvider = checkNotNull(featureFlagsProvider, 17);
        this.ratingPromptProvider = checkNotNull(ratingPromptProvider, 18);
        this.eventBusProvider = checkNotNull(eventBusProvider, 19);
        this.rewardedAdsProvider = checkNotNull(rewardedAdsProvider, 20);
        this.purchaseManagerProvider = checkNotNull(purchaseManagerProvider, 21);
        this.extraProvider = checkNotNull(extraProvider, 22);
        this.localeProvider = checkNotNull(localeProvider, 23);
    }

    /**
     * Returns the argument; a null one fails with its 1-based index.
     */
    public static <T> T checkNotNull(T instance, int index) {
        if (instance == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
        return instance;
    }
}
