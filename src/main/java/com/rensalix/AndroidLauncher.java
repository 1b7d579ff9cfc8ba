/*
 * Starts the game inside a fragment activity. onCreate builds a LaunchController, whose
 * constructor picks a purchase manager by package name, makes the window full screen and builds
 * the GameComponent from its modules. It then copies listed assets to internal storage, counts
 * launches and lays out a root view that holds the game fragment and, on some platforms, ad views.
 * The LauncherFragment gets that controller from its constructor or from the host activity in
 * onAttach, builds the libGDX view and calls finishSetup. finishSetup starts the LaunchRunnable,
 * schedules the promotion dialog, handles the launching intent and may ask for notification
 * permission. The activity's lifecycle hooks forward to the controller's ad views, purchase
 * restore and profile events.
 */
package com.rensalix;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.android.amazon.PurchaseManagerAndroidAmazon;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.badlogic.gdx.utils.SharedLibraryLoadRuntimeException;

import app.config.LicenseType;

import ads.AdViews;
import profile.ProfileStore;

import callbacks.Mode;
import callbacks.PermissionCallback;

import challenge.ChallengeConfig;

import concurrent.Threads;

import events.ActionEvent;
import events.EventBus;
import events.EventSource;

import app.core.AppContext;
import app.core.GameComponent;
import app.core.GameComponentApi;
import di.PlatformModule;

import app.billing.BillingModule;
import app.common.AdModule;
import app.di.AppModuleVariant;
import app.inject.ModuleHolder;
import appcore.CloudApp;
import com.google.android.gms.instantapps.InstantApps;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import inject.ProviderModule;
import app.inject.ThreadLocalProvider;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Objects;

import listeners.FailureListener;
import listeners.SuccessListener;

import offers.PromoInfo;

import app.platform.Platform;

import profile.ActivityResultEvent;
import profile.ProfileData;

import promotion.PromotionDialog;

import app.provider.ContextHolder;
import app.provider.ViewModule;

import screen.ScreenModule;

import settings.PreferencesModule;
import settings.SettingsModule;

import storage.AssetList;

import tasks.LaunchRunnable;

import tracking.Analytics;

public class AndroidLauncher extends FragmentActivity implements AndroidFragmentApplication.Callbacks {
    /**
     * Hosts the libGDX application. It can build its view only once it holds a LaunchController,
     * and hasLauncher records that it got one.
     */
    public static class LauncherFragment extends AndroidFragmentApplication {

        public boolean hasLauncher = false;
        public LaunchController launcher;

        // called by framework via reflection
        public LauncherFragment() {
        }

        /**
         * Used by the controller's constructor, so the fragment holds the controller before it is
         * attached.
         */
        public LauncherFragment(final LaunchController launcher) {
            this.launcher = launcher;
            hasLauncher = true;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // A controller passed to the constructor takes precedence; only a fragment built with
            // no arguments looks it up from the host.
            if (launcher != null)
                return;

            if (!(context instanceof AndroidLauncher))
                return;

            // launchState is null until onCreate has assigned it. In that case hasLauncher stays
            // false and onCreateView returns no view.
            launcher = ((AndroidLauncher) context).launchState;
            if (launcher != null)
                hasLauncher = true;
        }

        @Override
        public View onCreateView(final LayoutInflater inflater,
                                 final ViewGroup container,
                                 final Bundle savedInstanceState) {
            if (launcher == null)
                // not prepared yet, no view
                return null;

            if (!hasLauncher)
                return null;

            final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
            // The ApplicationAdapter comes from the component built in the LaunchController
            // constructor.
            final ApplicationAdapter app = ((GameComponent) launcher.appComponent).applicationProvider.get();

            try {
                View view = initializeForView(app, config);
                // finishSetup runs only after initializeForView succeeds, so the game view exists
                // before the launch task, intent handling and promotion start.
                LaunchController.finishSetup(launcher);
                return view;
            } catch (SharedLibraryLoadRuntimeException e) {
                // A native library load failure is rethrown with the device's ABI list in the
                // message. From Lollipop on this is Build.SUPPORTED_ABIS; before that it is the
                // two legacy CPU_ABI fields.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    throw new RuntimeException("SharedLibraryLoadRuntimeException, Supported ABIS: " + Arrays.toString(Build.SUPPORTED_ABIS), e);
                else
                    throw new RuntimeException("SharedLibraryLoadRuntimeException ABI: " + Build.CPU_ABI + " ABI2: " + Build.CPU_ABI2, e);
            }
        }
    }

    /**
     * Assigned at the end of onCreate and null before that. Each lifecycle hook below checks for
     * null, except onNewIntent, which relies on its RuntimeException catch instead.
     */
    public LaunchController launchState;

    /**
     * Holds everything the launch sets up; each field is final and assigned in the constructor.
     * requestWindowFeature at the start of the constructor has to come before the setContentView
     * call near its end.
     */
    public static final class LaunchController {
        public final AndroidLauncher activity;
        public final PurchaseManager purchaseManager;
        public final GameComponentApi appComponent;
        public final Platform storeType;
        public final Analytics analytics;
        public final ProfileData profileData;
        public final boolean promoEnabled;
        public final AdViews adViews;
        public final RelativeLayout rootLayout;
        public final ActivityResultLauncher<String> permissionLauncher;

        public LaunchController(final AndroidLauncher host) {
            activity = host;

            // A package name containing "amazon" selects the Amazon purchase manager; every other
            // build uses Google billing.
            if (host.getPackageName().contains("amazon")) {
                purchaseManager = new PurchaseManagerAndroidAmazon(host, 0);
            } else {
                purchaseManager = new PurchaseManagerGoogleBilling(host);
            }

            host.requestWindowFeature(Window.FEATURE_NO_TITLE);
            host.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            host.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            Threads.current = new ThreadLocalProvider<>(Mode.DEFAULT);

            final AppContext ctx = new AppContext(host, purchaseManager);
            final ModuleHolder moduleHolder = new ModuleHolder();
            final ChallengeConfig challengeConfig = new ChallengeConfig();
            final ViewModule viewModule = new ViewModule();
            final PlatformModule platformModule = new PlatformModule();
            final SettingsModule settingsModule = new SettingsModule();
            final PreferencesModule preferencesModule = new PreferencesModule();
            final ContextHolder contextHolder = new ContextHolder();
            final BillingModule billingModule = new BillingModule();
            final AdModule adModule = new AdModule();
            final AppModuleVariant appModule = new AppModuleVariant();
            final ProviderModule providerModule = new ProviderModule();
            final ScreenModule screenModule = new ScreenModule();

            // The component is built from fresh module instances with a final null argument. The
            // providers read right after it fill the remaining final fields.
            appComponent = new GameComponent(ctx, moduleHolder, challengeConfig, viewModule, platformModule,
                    settingsModule, preferencesModule, contextHolder, billingModule, adModule,
                    appModule, providerModule, screenModule, null);
            storeType = ((GameComponent) appComponent).platformProvider.get();
            analytics = ((GameComponent) appComponent).analyticsProvider.get();
            profileData = ((GameComponent) appComponent).profileDataProvider.get();
            // Read once here. While it is true, showPromotion shows no dialog and schedules no
            // notifications.
            promoEnabled = ((GameComponent) appComponent).promotionStateProvider.get().isActive();

            // Only the Google, Google Instant and Amazon platforms get AdViews. Elsewhere
            // adViews is null, and the ad layout and the pause, resume and destroy hooks check for
            // that.
            if (storeType == Platform.GOOGLE || storeType == Platform.GOOGLE_INSTANT || storeType == Platform.AMAZON)
                adViews = ((GameComponent) appComponent).adViewsProvider.get();
            else
                adViews = null;

            // Copies each listed asset from the APK into private internal storage under the same
            // name. MODE_PRIVATE replaces an existing file. An asset that fails is logged and the
            // copying goes on with the next name; its streams are closed either way.
            final AssetList assets = ((GameComponent) appComponent).assetListProvider.get();
            AssetManager assetManager = host.getAssets();
            for (final String fileName : assets.names) {
                try (InputStream in = assetManager.open(fileName);
                     FileOutputStream out = host.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                    Log.d("Asset", "Save asset " + fileName + " to internal storage");

                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream;
                    // only the bytes read in each pass are written.
                    byte[] buffer = new byte[1024];
                    int read = in.read(buffer);
                    while (read != -1) {
                        out.write(buffer, 0, read);
                        read = in.read(buffer);
                    }
                } catch (Exception e) {
                    Log.e("Asset", "Unable to save asset " + fileName + " to internal storage", e);
                }
            }

            // The launch counter lives in the preferences file "launchCount" under a key of the
            // same name, and mode 0 is private. It starts at 0, so the first launch stores and
            // reports 1, and getLaunchCount later returns that incremented value.
            final Preferences prefs = new AndroidPreferences(activity.getSharedPreferences("launchCount", 0));
            final int launches = prefs.getInteger("launchCount", 0) + 1;
            prefs.putInteger("launchCount", launches);
            prefs.flush();
            analytics.track("appCommon", "appLaunched", launches);
            try {
                // A RuntimeException from the instant app check is ignored, so the launch goes on
                // without that event.
                if (InstantApps.isInstantApp(activity))
                    analytics.track("appCommon", "instantAppLaunched", launches);
            } catch (RuntimeException e) {
                e.getMessage();
            }
            final boolean restored = ((GameComponent) appComponent).mainScreenApi().isRestored();
            // In-app messages are suppressed on the instant platform, when the main screen reports
            // it is restored, or on the first launch, where getLaunchCount returns 1 after the
            // increment above.
            if (storeType == Platform.GOOGLE_INSTANT || restored || getLaunchCount() <= 1) {
                final CloudApp app = CloudApp.getInstance();
                app.checkNotDeleted();
                final FirebaseInAppMessaging messaging = (FirebaseInAppMessaging) app.components.get(FirebaseInAppMessaging.class);
                messaging.setMessagesSuppressed(true);
            }

            // Root view of the activity. The game container sits in it, and the fragment goes into
            // the container by its generated id.
            rootLayout = new RelativeLayout(host);
            rootLayout.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                    ));

            final FrameLayout container = new FrameLayout(activity);
            final RelativeLayout.LayoutParams contentParams;
            contentParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
            // The fragment transaction finds the container by this id, so the container needs a
            // generated id before the add.
            container.setId(View.generateViewId());
            container.setLayoutParams(contentParams);

            final LauncherFragment fragment = new LauncherFragment(this);

            // commit is asynchronous, so the fragment's view, and with it finishSetup, comes after
            // the container is added to the layout and setContentView is called below.
            activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();

            // The container is pinned to the top and centred. Without ad views it stretches to the
            // bottom edge. With them it sits above the ad views with a 30 px bottom margin.
            final RelativeLayout.LayoutParams containerParams =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            if (adViews == null) {
                containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                containerParams.setMargins(0, 0, 0, 0);
            } else {
                containerParams.addRule(RelativeLayout.ABOVE, adViews.adView.getId());
                containerParams.addRule(RelativeLayout.ABOVE, adViews.frontView.getId());
                containerParams.setMargins(0, 0, 0, 30);
            }
            container.setLayoutParams(containerParams);
            rootLayout.addView(container);

            activity.setContentView(rootLayout);

            activity.getWindow().getDecorView().setBackgroundColor(Color.BLACK);

            // registerForActivityResult is called during onCreate, because the activity result API
            // requires registration before the activity is started. finishSetup later uses this
            // launcher.
            permissionLauncher = host.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new PermissionCallback(this, 6));
        }

        /**
         * Reads the counter without changing it; returns 0 if nothing has been stored.
         */
        public final int getLaunchCount() {
            final Preferences prefs = new AndroidPreferences(activity.getSharedPreferences("launchCount", 0));
            return prefs.getInteger("launchCount", 0);
        }

        /**
         * Called once the game view exists. It runs a LaunchRunnable on the component's executor.
         * Except on the instant platform, it posts showPromotion 3000 ms later on a Handler for
         * the current thread. Except on Amazon, it handles the activity's intent.
         */
        public static void finishSetup(final LaunchController launcher) {
            final EventBus<EventSource> userBus =
                    ((GameComponent) launcher.appComponent).userBusProvider.get();

            ((GameComponent) launcher.appComponent).executorProvider.get().execute(
                    new LaunchRunnable(launcher, userBus, 2));

            if (launcher.storeType != Platform.GOOGLE_INSTANT)
                new Handler().postDelayed(launcher::showPromotion, 3000);

            if (launcher.storeType != Platform.AMAZON) {
                launcher.handleIntent(launcher.activity.getIntent());
                // From Android 13, POST_NOTIFICATIONS is a runtime permission. It is requested
                // only from the second launch on, and only while it is not granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && launcher.getLaunchCount() >= 2) {
                    if (ContextCompat.checkSelfPermission(launcher.activity, "android.permission.POST_NOTIFICATIONS")
                            != PackageManager.PERMISSION_GRANTED) {
                        if (launcher.activity.shouldShowRequestPermissionRationale(
                                "android.permission.POST_NOTIFICATIONS"
                        )) {
                            launcher.permissionLauncher.launch
                                    (Manifest.permission.POST_NOTIFICATIONS, null);
                        } else {
                            // You can directly ask for the permission.
                            launcher.permissionLauncher.launch
                                    (Manifest.permission.POST_NOTIFICATIONS, null);
                        }
                    }
                }
            }
        }

        /**
         * The lookup holds the FirebaseDynamicLinks class lock. The inner synchronized is on the same monitor
         * and is reentrant. The failure listener also receives the intent.
         */
        public void handleIntent(Intent data) {
            final FirebaseDynamicLinks dynamicLinks;
            synchronized (FirebaseDynamicLinks.class) {
                final CloudApp app = CloudApp.getInstance();
                synchronized (FirebaseDynamicLinks.class) {
                    app.checkNotDeleted();
                    dynamicLinks = (FirebaseDynamicLinks) app.components.get(FirebaseDynamicLinks.class);
                }
            }

            // The success listener is tied to the activity, so it is dropped when the activity
            // stops; the failure listener is not tied to it.
            dynamicLinks.getDynamicLink(data)
                    .addOnSuccessListener(activity, new SuccessListener(this, 7))
                    .addOnFailureListener(new FailureListener(this, data, 8));
        }

        /**
         * Shows the cross-promotion dialog, or falls back to scheduling notifications. Nothing
         * happens on the first launch, where the count is 1.
         */
        public final void showPromotion() {
            final int launches = getLaunchCount();
            if (launches <= 1)
                return;
            // The promo is built against Platform.GOOGLE here, from the component's promo assets.
            final PromoInfo promo = ((GameComponent) appComponent).promoBuilderProvider.get().buildPromo(
                    ((GameComponent) appComponent).promoAssetProvider.get(), Platform.GOOGLE);
            final LicenseType license = ((GameComponent) appComponent).licenseProvider.get();
            final ProfileStore data = ((GameComponent) appComponent).purchaseProvider.get();
            // A paid license or a premium purchase suppresses both the dialog and the notification
            // fallback.
            final boolean purchased = license == LicenseType.PAID || data.hasPremium();

            // load image
            Drawable drawable = null;
            // The icon is loaded from the app's assets only for an eligible promo. Any failure
            // leaves drawable null, which skips the dialog and leads to the fallback below. The
            // stream is closed in finally either way.
            if (promo.eligible) {
                InputStream is = null;
                try {
                    Resources resources = activity.getResources();
                    AssetManager assetManager = resources.getAssets();
                    is = assetManager.open(promo.asset.path);
                    final TypedValue value = new TypedValue();
                    drawable = Drawable.createFromResourceStream(resources, value, is, null);
                } catch (Exception e) {
                    drawable = null;
                } finally {
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.getMessage();
                        }
                }
            }

            boolean dialogShown = false;
            if (drawable != null) {
                final PromotionDialog.Loader loader = ((GameComponent) appComponent).promotionLoaderProvider.get();
                final String installLabel;
                // The install button label is chosen by the promo locale's language code, with
                // "Install" for any language not listed; "es" and "pt" share one label.
                switch (promo.locale.getLanguage()) {
                    case "cs":
                        installLabel = "Sta\u017een\u00ed";
                        break;
                    case "de":
                        installLabel = "Installieren";
                        break;
                    case "es":
                    case "pt":
                        installLabel = "Instalar";
                        break;
                    case "fr":
                        installLabel = "Installer";
                        break;
                    case "hu":
                        installLabel = "Let\u00f6lt\u00e9s";
                        break;
                    case "in":
                        installLabel = "Instal";
                        break;
                    case "it":
                        installLabel = "Installa";
                        break;
                    case "ja":
                        installLabel = "\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb";
                        break;
                    case "ko":
                        installLabel = "\uc124\uce58";
                        break;
                    case "nl":
                        installLabel = "Installeren";
                        break;
                    case "ru":
                        installLabel = "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c";
                        break;
                    case "sk":
                        installLabel = "Stiahnu\u0165";
                        break;
                    case "th":
                        installLabel = "\u0e15\u0e34\u0e14\u0e15\u0e31\u0e49\u0e07\u0e41\u0e25\u0e49\u0e27";
                        break;
                    case "tr":
                        installLabel = "Y\u00fckle";
                        break;
                    case "vi":
                        installLabel = "T\u1ea3i mi\u1ec5n ph\u00ed";
                        break;
                    case "zh":
                        installLabel = "\u5b89\u88c5";
                        break;
                    default:
                        installLabel = "Install";
                        break;
                }
                final PromotionDialog.Config config = new PromotionDialog.Config(
                        loader,
                        activity,
                        promo.asset.title,
                        installLabel,
                        PromoInfo.localeCode(promo.locale),
                        promo.asset.summary
                );
                config.sessions = 7;
                config.icon = drawable;
                config.appId = promo.asset.appId;
                final PromotionDialog dialog = new PromotionDialog(activity, config);
                // Session gate: with sessions of 1 the dialog shows every time. Otherwise, unless
                // the promoted app is already installed, a counter in the "AppPromotionDialog"
                // preferences (default 1) decides. Equal to sessions shows the dialog and resets
                // the counter to 1, lower adds one, and higher sets it to 2. With sessions of 7,
                // counts 1 to 6 pass without a dialog, the next call shows it, and the cycle
                // repeats.
                if (!promoEnabled && !activity.isFinishing() && !purchased) {
                    final int sessions = dialog.sessions;
                    final boolean show;
                    if (sessions != 1) {
                        dialog.preferences = dialog.context.getSharedPreferences("AppPromotionDialog", 0);
                        final PromotionDialog.Config dialogConfig = dialog.config;
                        if (!dialogConfig.loader.installChecker.isInstalled(dialogConfig.appId, null)) {
                            final int sessionCount = dialog.preferences.getInt("session_count", 1);
                            if (sessionCount == sessions) {
                                SharedPreferences.Editor editor = dialog.preferences.edit();
                                editor.putInt("session_count", 1);
                                editor.commit();
                                show = true;
                            } else {
                                if (sessionCount < sessions) {
                                    SharedPreferences.Editor editor = dialog.preferences.edit();
                                    editor.putInt("session_count", sessionCount + 1);
                                    editor.commit();
                                } else {
                                    SharedPreferences.Editor editor = dialog.preferences.edit();
                                    editor.putInt("session_count", 2);
                                    editor.commit();
                                }
                                show = false;
                            }
                        } else {
                            show = false;
                        }
                    } else {
                        show = true;
                    }
                    if (show) {
                        dialog.show();
                        ((GameComponent) appComponent).getGameStore().post(new ActionEvent(3));
                    }
                    dialogShown = show;
                }
            }

            // When no dialog was shown, and the main screen is also not restored, notifications
            // are scheduled instead under the same promo, finishing and purchase conditions.
            if (!dialogShown) {
                final boolean viewed = ((GameComponent) appComponent).mainScreenApi().isRestored();
                if (!promoEnabled && !activity.isFinishing() && !purchased && !viewed) {
                    ((GameComponent) appComponent).notifierHelperProvider.get().scheduleNotifications();
                    ((GameComponent) appComponent).getGameStore().post(new ActionEvent(3));
                }
            }
        }
    }

    @Override
    public void exit() {
        this.finishAffinity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the profile's event bus under "onActivityResult", carrying the
        // request code, result code and data.
        super.onActivityResult(requestCode, resultCode, data);
        final LaunchController controller = launchState;
        if (controller == null)
            return;

        final ProfileData profile = controller.profileData;
        profile.events.post("onActivityResult", new ActivityResultEvent(profile, requestCode, resultCode, data));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The controller is built right after super.onCreate and before any view exists; its
        // constructor sets the content view itself.
        super.onCreate(savedInstanceState);

        launchState = new LaunchController(this);
    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before the activity's own teardown.
        final LaunchController controller = launchState;
        if (controller != null) {
            if (controller.adViews != null)
                controller.adViews.adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A later intent goes through the same handling as the launch intent. Any RuntimeException
        // from it is ignored, including one raised while launchState is null.
        super.onNewIntent(intent);

        try {
            launchState.handleIntent(intent);
        } catch (RuntimeException e) {
            e.getMessage();
        }
    }

    @Override
    public void onPause() {
        // The ad view pauses before the activity does, and it resumes in onResume after
        // super.onResume.
        final LaunchController controller = launchState;
        if (controller != null) {
            if (controller.adViews != null)
                controller.adViews.adView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        // After super.onResume the ad view resumes and purchases are restored. Any Throwable from
        // the restore is ignored, so the resume goes on.
        super.onResume();

        final LaunchController controller = launchState;
        if (controller == null)
            return;

        if (controller.adViews != null)
            controller.adViews.adView.resume();

        try {
            ((GameComponent) controller.appComponent).purchaseManagerProvider.get().purchaseRestore();
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final LaunchController controller = launchState;
        if (controller == null)
            return;

        // Only asserts that the profile data exists. Null throws NullPointerException here.
        Objects.requireNonNull(controller.profileData);
    }

    @Override
    public void onStop() {
        super.onStop();
        final LaunchController controller = launchState;
        if (controller == null)
            return;
        // Same existence check as in onStart.
        Objects.requireNonNull(controller.profileData);
    }
}
