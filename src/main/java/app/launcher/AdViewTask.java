/*
 * Attaches or removes the launcher's ad views. Mode 0 removes the ad view and the front view from
 * the root layout. Any other mode reads the ad config and premium status from the GameComponent.
 * When promo is off and ads are accepted, it queues two tasks on the executor and restores
 * purchases. It then adds the banner views only if the banner flag is on and the device is not a
 * TV. Every show call ends by giving the launcher's activity to the exit handler, whatever the ad
 * decision was.
 */
package app.launcher;

import android.util.Log;
import android.widget.RelativeLayout;

import actions.ItemLongPressAction;

import ads.AdConfig;
import ads.AdViews;
import profile.ProfileStore;

import app.core.GameComponent;

import com.rensalix.AndroidLauncher;

import dialogs.OptionsDialogTask;

import events.Event;
import events.EventBus;

import java.util.concurrent.Executor;

public final class AdViewTask implements Runnable {

  public final int mode;
  public final AndroidLauncher.LaunchController launcher;

  public AdViewTask(AndroidLauncher.LaunchController launcher, int mode) {
    this.mode = mode;
    this.launcher = launcher;
  }

  @Override
  public final void run() {
    // Only mode 0 removes; any other value, not just 1, takes the show path.
    switch (mode) {
      case 0:
        removeAdView();
        break;
      default:
        showAdView();
        break;
    }
  }

  private void removeAdView() {
    AdViews adViews = launcher.adViews;
    RelativeLayout rootLayout = launcher.rootLayout;
    // Assumes adViews is not null. Otherwise the logger access below
    // throws.
    adViews.logger.info("Remove adview called");
    rootLayout.removeView(adViews.adView);
    rootLayout.removeView(adViews.frontView);
  }

  private void showAdView() {
    AdConfig adConfig = ((GameComponent)launcher.appComponent).adConfigProvider.get();
    ProfileStore profile = ((GameComponent)launcher.appComponent).purchaseProvider.get();
    // Ads count as accepted only when the config enables them and the user lacks premium. For
    // example, with enabled true and premium true this is false, so no tasks are queued and no
    // banner is added.
    boolean acceptsPersonalizedAds =
        adConfig.enabled && !profile.hasPremium();

    // The exit ads flag is read here but its value is not used.
    ((GameComponent)launcher.appComponent)
        .remoteConfigProvider.get().getBoolean("exit_ads_enabled", false);

    EventBus<Event> eventBus = ((GameComponent)launcher.appComponent).eventBus();
    Executor executor = ((GameComponent)launcher.appComponent).executorProvider.get();

    if (!launcher.promoEnabled) {
      if (acceptsPersonalizedAds) {
        // The two tasks are handed to the executor, while the purchase restore between them runs
        // synchronously on the thread calling run().
        executor.execute(new ItemLongPressAction(launcher, eventBus, 2));
        try {
          ((GameComponent)launcher.appComponent)
              .purchaseManagerProvider.get()
              .purchaseRestore();
        } catch (Throwable e) {
          // Failures while restoring purchases are ignored.
        }
        executor.execute(new OptionsDialogTask(launcher, eventBus, 5));
      }
    }

    boolean isTV = ((GameComponent)launcher.appComponent).deviceInfo().isTvMode();

    // Banners need ad views, the stored "banner_ads_enabled" flag and a non-TV device. The flag's
    // default comes from the config's banner mode.
    boolean bannerAdsEnabled =
        launcher.adViews != null &&
            ((GameComponent)launcher.appComponent).remoteConfigProvider.get()
                .getBoolean("banner_ads_enabled", adConfig.bannerMode != 0) &&
            !isTV;

    Log.d("Adview", "Is TV "+ isTV +" bannerAdsEnabled "+ bannerAdsEnabled);

    // The promo check is repeated, so a promo launch skips the banners as well as the queued
    // tasks.
    if (!launcher.promoEnabled) {
      if (acceptsPersonalizedAds &&
          bannerAdsEnabled) {
        if (launcher.adViews != null) {
          Log.d("Adview", "Adding an adview");
          AdViews adViews = launcher.adViews;
          RelativeLayout rootLayout = launcher.rootLayout;
          adViews.logger.info("Add adview called");
          // The front view is added after the ad view and then brought to the front so it draws
          // above the ad.
          rootLayout.addView(adViews.adView);
          rootLayout.addView(adViews.frontView);
          adViews.frontView.bringToFront();
        }
        AdViews adViews = launcher.adViews;
        if (adViews != null) {
          // showAds runs only after the views are attached in the same branch.
          adViews.showAds();
        }
      }
    }

    ((GameComponent)launcher.appComponent).exitHandlerProvider.get().activity =
        launcher.activity;

  }
}
