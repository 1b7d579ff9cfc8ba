/*
 * Builds and holds the game's object graph. The constructor stores the modules and launcher
 * objects, `initialize` wires one provider per binding, and the accessor methods hand out
 * instances from those providers. Providers wrapped in `DoubleCheck` build their object on the
 * first `get` and return that same object afterwards, while the bare lambdas and method references
 * build a new one on every `get`. Some providers take another provider's current value when they
 * are built, so the order of assignments in `initialize` matters for them. `GameApplication`
 * receives the component itself, so it can pull more bindings once wiring is done.
 */
package app.core;

import android.app.Activity;
import android.content.res.Configuration;

import ads.AdConfig;
import ads.AdViews;

import ai.EngineFactory;

import app.billing.BillingModule;
import app.common.AdModule;
import app.config.LicenseType;
import app.di.AdConfigProvider;
import app.di.AppModuleVariant;
import app.di.GameModule;
import app.di.ScopedProvider;
import app.di.ThemeModule;
import app.inject.ModuleHolder;
import app.launcher.NotificationPresenter;
import app.platform.Platform;
import app.provider.ContextHolder;
import app.provider.DifficultySettings;
import app.provider.GameRulesProvider;
import app.provider.InitialBoardSetupProvider;
import app.provider.SearchEngineProvider;
import app.provider.SearchFactory;
import app.provider.ShogiGame;
import app.provider.ViewModule;
import app.remoteconfig.ProviderFactory;
import app.remoteconfig.RemoteConfigProvider;

import assets.AssetStore;

import challenge.ChallengeConfig;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.pay.PurchaseManager;
import com.google.common.collect.ImmutableList;

import dagger.internal.DoubleCheck;

import di.PlatformModule;

import events.Event;
import events.EventBus;
import events.EventSource;

import inject.ProviderModule;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import app.screen.SplashData;

import logging.LoggerFactory;

import lookup.Table;

import notifications.NotifierHelper;

import offers.PromoAsset;
import offers.PromoBuilder;

import profile.ProfileData;
import profile.ProfileStore;

import promotion.PromotionDialog;

import screen.ScreenModule;

import settings.PreferencesModule;
import settings.SettingsModule;

import storage.AssetList;

import tracking.Analytics;

/**
 * The game component, written in the shape of the code Dagger generates: each binding is a
 * provider class with the id that builds it, scoped ones wrapped in a DoubleCheck. A binding with
 * no provider class is a small provider here.
 */
public final class GameComponent implements GameComponentApi {
    /**
     * Kept as final fields because the providers built in `initialize` read them, some of them
     * only later, at `get` time.
     */
    public final AppContext appContext;
    public final ModuleHolder moduleHolder;
    public final ChallengeConfig challengeConfig;
    public final GameModule gameModule;
    public final PlatformModule platformModule;
    public final SettingsModule settingsModule;
    public final PreferencesModule preferencesModule;
    public final ContextHolder contextHolder;
    public final BillingModule billingModule;
    public final AdModule adModule;
    public final AppModuleVariant appModule;
    public final ProviderModule providerModule;
    public final ScreenModule screenModule;
    public final ThemeModule themeModule;

    /**
     * Assigned in `initialize` rather than at declaration, so each provider can be built from the
     * providers assigned before it.
     */
    public Provider<Activity> activityProvider;
    public Provider<LoggerFactory> loggerFactoryProvider;
    public Provider<Executor> executorProvider;
    public Provider<EventBus<Event>> eventBusProvider;
    public Provider<EventBus<EventSource>> userBusProvider;
    public Provider<ProfileData> profileDataProvider;
    public Provider<Platform> platformProvider;
    public Provider<Analytics> analyticsProvider;
    public Provider<app.profile.ProfileStore> promotionStateProvider;
    public Provider<AdViews> adViewsProvider;
    public Provider<AssetList> assetListProvider;
    public Provider<PromoBuilder> promoBuilderProvider;
    public Provider<PromoAsset> promoAssetProvider;
    public Provider<LicenseType> licenseProvider;
    public Provider<ProfileStore> purchaseProvider;
    public Provider<PromotionDialog.Loader> promotionLoaderProvider;
    public Provider<NotificationPresenter> notificationPresenterProvider;
    public Provider<NotifierHelper> notifierHelperProvider;
    public Provider<PurchaseManager> purchaseManagerProvider;
    public Provider<AdConfig> adConfigProvider;
    public Provider<RemoteConfigProvider> remoteConfigProvider;
    public Provider<AppExitHandler> exitHandlerProvider;
    public Provider<AssetStore> deviceInfoProvider;
    public Provider<MainScreenApi> mainScreenApiProvider;
    public Provider<ApplicationAdapter> applicationProvider;
    public Provider<SplashData> splashDataProvider;
    /**
     * The computer player's factory, for the one-player game.
     */
    public Provider<EngineFactory> engineFactoryProvider;
    /**
     * A new game on each get, from the start-position setup and the side resolver.
     */
    public Provider<ShogiGame> gameProvider;

    /**
     * The modules in the order the launcher passes them; the last one has only static bindings
     * and may be null.
     */
    public GameComponent(AppContext appContext, ModuleHolder moduleHolder, ChallengeConfig challengeConfig,
                         GameModule gameModule, PlatformModule platformModule, SettingsModule settingsModule,
                         PreferencesModule preferencesModule, ContextHolder contextHolder,
                         BillingModule billingModule, AdModule adModule, AppModuleVariant appModule,
                         ProviderModule providerModule, ScreenModule screenModule, ThemeModule themeModule) {
        this.appContext = appContext;
        this.moduleHolder = moduleHolder;
        this.challengeConfig = challengeConfig;
        this.gameModule = gameModule;
        this.platformModule = platformModule;
        this.settingsModule = settingsModule;
        this.preferencesModule = preferencesModule;
        this.contextHolder = contextHolder;
        this.billingModule = billingModule;
        this.adModule = adModule;
        this.appModule = appModule;
        this.providerModule = providerModule;
        this.screenModule = screenModule;
        this.themeModule = themeModule;
        // Runs last so that every module field is set before any provider captures or reads it.
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        this.activityProvider = new ModuleProvider(appContext, 0);
        this.loggerFactoryProvider = DoubleCheck.provider(LoggerFactory::new);
        // Must be assigned before the two bus providers, because `ProviderFactory` receives this
        // field's current value. Assigned later, they would receive null.
        this.executorProvider = DoubleCheck.provider(new ServiceProvider(moduleHolder, 1));
        // Each bus has its own `DoubleCheck`, so `eventBusProvider` and `userBusProvider` yield
        // two separate singletons even though they are built the same way.
        this.eventBusProvider = DoubleCheck.provider(new ProviderFactory(executorProvider, 1));
        this.userBusProvider = DoubleCheck.provider(new ProviderFactory(executorProvider, 1));
        // The lambda reads `userBusProvider` at `get` time, so `ProfileData` is tied to the user
        // bus, not to the game event bus.
        this.profileDataProvider = DoubleCheck.provider(() -> new ProfileData(userBusProvider.get()));
        this.platformProvider = new ServiceProvider(platformModule, 2);
        this.analyticsProvider = DoubleCheck.provider(new ServiceBindingProvider(appContext, Analytics::new, 0));
        this.promotionStateProvider = DoubleCheck.provider(app.profile.ProfileStore::new);
        this.adViewsProvider = DoubleCheck.provider(new ServiceBindingProvider(appContext, activityProvider, 2));
        // Memoized, so every caller shares one immutable list holding the single background asset.
        this.assetListProvider = DoubleCheck.provider(() -> new AssetList(ImmutableList.of("background.jpg")));
        // Neither this provider nor the next has `DoubleCheck`, so every `get` makes a new
        // `PromoBuilder` or `PromoAsset`.
        this.promoBuilderProvider = PromoBuilder::new;
        this.promoAssetProvider = () -> new PromoAsset("promo.png", "com.example.boardgames", "More board games",
                "Try another board game from the same makers.");
        this.licenseProvider = new StoreItemProvider(billingModule, 3);
        this.purchaseProvider = DoubleCheck.provider(ProfileStore::new);
        // A new loader on each `get`, built around the activity current at that call.
        this.promotionLoaderProvider = () -> new PromotionDialog.Loader(
                new PromotionDialog.InstallChecker(activityProvider.get()));
        this.notificationPresenterProvider = new ServiceBindingProvider(appContext,
                new app.launcher.ProviderFactory(activityProvider, 0), 3);
        this.notifierHelperProvider = () -> new NotifierHelper(notificationPresenterProvider.get());
        // Reads the field on every `get`, so it returns whatever purchase manager `appContext`
        // holds at that moment, null included.
        this.purchaseManagerProvider = () -> appContext.purchaseManager;
        this.adConfigProvider = DoubleCheck.provider(new AdConfigProvider(adModule, 2));
        this.remoteConfigProvider = DoubleCheck.provider(new AppServiceProvider(appContext,
                new ProviderFactory(loggerFactoryProvider, 0), 3));
        // The exit handler is created once, on the first `get`. The promotion-state provider it
        // reads is memoized, so the handler shares the same store as every other user of that
        // binding.
        this.exitHandlerProvider = DoubleCheck.provider(new ControllerProvider(appContext,
                () -> new AppExitHandler(platformProvider.get(), promotionStateProvider.get()), 0));
        this.deviceInfoProvider = DoubleCheck.provider(() -> deviceInfo(activityProvider.get()));
        this.mainScreenApiProvider = DoubleCheck.provider(MainScreenApi::new);
        // Requires `gameModule` to be a `ViewModule`; otherwise the first `get` throws
        // `ClassCastException`. The engine factory receives the same event bus singleton that
        // `getGameStore` and `eventBus` return.
        this.engineFactoryProvider = DoubleCheck.provider(() -> new SearchFactory(
                new DifficultySettings((ViewModule) gameModule), loggerFactoryProvider.get(),
                eventBusProvider.get(), (Table) new SearchEngineProvider((ViewModule) gameModule).get()));
        this.gameProvider = new ScopedProvider(InitialBoardSetupProvider.BoardSetupHolder.INSTANCE,
                GameRulesProvider.InstanceHolder.INSTANCE, loggerFactoryProvider);
        this.splashDataProvider = new AppServiceProvider(appContext, platformProvider, 4);
        // Lazy, so `GameApplication` receives this component only after `initialize` has assigned
        // every provider, as long as nothing calls `get` during wiring.
        this.applicationProvider = DoubleCheck.provider(() -> new GameApplication(this));
    }

    /**
     * The device facts the layout reads: a TV by its UI mode, the screen class by its smallest width.
     */
    private static AssetStore deviceInfo(Activity activity) {
        // Read only on the first `deviceInfo` call, because the provider is memoized, so a later
        // configuration change is not reflected.
        Configuration configuration = activity.getResources().getConfiguration();
        // Masking keeps only the UI type bits of `uiMode`, so night-mode bits cannot affect the TV
        // test.
        boolean tv = (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_TELEVISION;
        int width = configuration.smallestScreenWidthDp;
        // With a smallest width of 600, the width checks give false for `width < 360`, false for
        // `width >= 720` and true for `width >= 600`. A 320 dp screen gives true, false, false.
        // The third and sixth arguments are always false.
        return new AssetStore(tv, width < 360, false, width >= 720, width >= 600, false);
    }

    @Override
    public MainScreenApi mainScreenApi() {
        // Returns the same instance on every call, through its memoized provider.
        return mainScreenApiProvider.get();
    }

    @Override
    public EventBus<Event> getGameStore() {
        // Both this method and `eventBus` return the one memoized game event bus.
        return eventBusProvider.get();
    }

    @Override
    public EventBus<Event> eventBus() {
        return eventBusProvider.get();
    }

    @Override
    public AssetStore deviceInfo() {
        // The first call needs an activity from `activityProvider` to read the configuration.
        // Every later call returns the cached result.
        return deviceInfoProvider.get();
    }
}
