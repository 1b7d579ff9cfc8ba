/*
 * Launches the Android activity through GameHost and checks the launch work. That covers the
 * injected component, copied assets, the launch counter, the notification permission, the
 * promotion dialog with its notification alarms, billing restores on resume, notification
 * publishing, banner views, and deep-link and notification intents. Launch counts and promotion
 * sessions live in shared preferences of the one application context, so a later launch inside a
 * test sees what an earlier one stored. Alarms, logs, dialogs and started activities are read from
 * Robolectric's shadows.
 */
package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

import ads.AdConfig;
import ads.AdViews;
import app.config.LicenseType;
import app.core.GameApplication;
import app.core.GameComponent;
import app.launcher.AdViewTask;
import appcore.CloudApp;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
  private final Context context = RuntimeEnvironment.getApplication();

  private List<String> log(String tag) {
    // Returns just the message texts logged under the tag, in log order.
    return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
  }

  private void launchedBefore(int times) {
    // commit writes synchronously, so the next launch already sees this count and counts as a
    // later launch.
    context.getSharedPreferences("launchCount", 0).edit().putInt("launchCount", times).commit();
  }

  private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
    return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
  }

  @Test
  public void launchBuildsComponentCopiesAssetsCountsAndMakesTheView() throws Exception {
    GameHost first = GameHost.launch();
    assertNotNull(first.component.applicationProvider.get());
    // The background asset must be copied into the files directory with some content.
    assertTrue(new File(context.getFilesDir(), "background.jpg").length() > 0);
    AndroidLauncher.LauncherFragment fragment = (AndroidLauncher.LauncherFragment)
        first.activity.getSupportFragmentManager().getFragments().get(0);
    assertNotNull(fragment.getView());
    assertEquals(1, first.activity.launchState.getLaunchCount());

    GameHost second = GameHost.launch();
    assertEquals(2, second.activity.launchState.getLaunchCount());
    // Each launch logs its own count to analytics.
    assertTrue(log("Analytics").containsAll(List.of("appCommon appLaunched 1", "appCommon appLaunched 2")));
    second.startGame(800, 480);
    assertTrue(second.screen().contains("image"));
  }

  @Test
  public void notificationPermissionIsAskedFromTheSecondLaunchOn() {
    // The first launch asks for no permission, and the second asks for POST_NOTIFICATIONS alone.
    assertNull(shadowOf(GameHost.launch().activity).getLastRequestedPermission());
    GameHost second = GameHost.launch();
    assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS),
        List.of(shadowOf(second.activity).getLastRequestedPermission().requestedPermissions));
  }

  @Test
  public void promotionShowsWhenTheSessionCounterIsDueElseSchedulesNotifications() {
    // One earlier launch makes this launch the second, so the first-launch rule checked in the
    // next test does not apply.
    launchedBefore(1);
    GameHost host = GameHost.launch();
    SharedPreferences sessions = context.getSharedPreferences("AppPromotionDialog", 0);
    sessions.edit().putInt("session_count", 7).commit();

    // With the session count at 7, the dialog shows and no alarm is scheduled.
    host.activity.launchState.showPromotion();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Install", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    assertTrue(alarms().isEmpty());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    host.settle();
    String appId = host.component.promoAssetProvider.get().appId;
    // Install opens the store page for the promoted app's id.
    assertEquals(Uri.parse("market://details?id=" + appId), shadowOf(host.activity).getNextStartedActivity().getData());

    dialog.dismiss();
    host.activity.launchState.showPromotion();
    assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    // After dismissal, the next call shows no new dialog. The session count then reads 2, and one
    // notification alarm is scheduled.
    assertEquals(2, sessions.getInt("session_count", 0));
    assertEquals(1, alarms().size());

    // With the promoted app installed, the dialog never shows and its counter stays.
    PackageInfo installed = new PackageInfo();
    installed.packageName = appId;
    shadowOf(context.getPackageManager()).installPackage(installed);
    sessions.edit().putInt("session_count", 7).commit();
    host.activity.launchState.showPromotion();
    assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    assertEquals(7, sessions.getInt("session_count", 0));
  }

  @Test
  public void promotionDoesNothingOnTheFirstLaunchOrWhenPurchased() {
    GameHost first = GameHost.launch();
    first.activity.launchState.showPromotion();
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertTrue(alarms().isEmpty());

    GameHost second = GameHost.launch();
    context.getSharedPreferences("AppPromotionDialog", 0).edit().putInt("session_count", 7).commit();
    // Marking premium stops the promotion, even with the session count at 7.
    second.component.purchaseProvider.get().premium = true;
    second.activity.launchState.showPromotion();
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertTrue(alarms().isEmpty());
  }

  @Test
  public void restoreOnResumeReachesTheBillingStandInAndStaysUnpaid() {
    GameHost host = GameHost.launch();
    PurchaseManagerGoogleBilling billing = (PurchaseManagerGoogleBilling) host.component.purchaseManagerProvider.get();
    // The launch has already restored purchases at least once, and one pause and resume add
    // exactly one more restore.
    long restores = billing.calls.stream().filter("purchaseRestore"::equals).count();
    assertTrue(restores >= 1);
    host.controller.pause().resume();
    assertEquals(restores + 1, billing.calls.stream().filter("purchaseRestore"::equals).count());
    assertFalse(host.component.purchaseProvider.get().hasPremium());
    assertEquals(LicenseType.FREE, host.component.licenseProvider.get());
  }

  @Test
  public void notificationIsScheduledAndPostedByThePublisher() {
    GameHost host = GameHost.launch();
    host.component.notificationPresenterProvider.get().postNotification("Title", "Body", 60_000);
    host.settle();
    // The posted notification goes through an alarm. Its broadcast intent is handed straight to
    // the publisher, which posts notification id 1.
    ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
    Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
    new MyNotificationPublisher().onReceive(context, broadcast);
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification posted = shadowOf(manager).getNotification(1);
    assertEquals("Title", posted.extras.getString("android.title"));
    // Android refuses a notification without a small icon, and a PendingIntent that is neither
    // mutable nor immutable from API 31 on.
    assertNotEquals(0, posted.getSmallIcon().getResId());
    assertEquals(context.getApplicationInfo().icon, posted.getSmallIcon().getResId());
    // Masking with FLAG_IMMUTABLE checks only that one bit of the content intent's flags.
    assertEquals(PendingIntent.FLAG_IMMUTABLE, shadowOf(posted.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE);
  }

  @Test
  public void bannerViewsAreAddedAtLaunchAndRemovedByAdViewTask() {
    GameHost host = GameHost.launch();
    AndroidLauncher.LaunchController launcher = host.activity.launchState;
    AdViews ads = launcher.adViews;
    // At launch, both the banner view and the front view are children of the root layout, and
    // AdViewTask with 0 detaches both.
    assertSame(launcher.rootLayout, ads.adView.getParent());
    assertSame(launcher.rootLayout, ads.frontView.getParent());
    new AdViewTask(launcher, 0).run();
    assertNull(ads.adView.getParent());
    assertNull(ads.frontView.getParent());

    // Remote config holds no banner_ads_enabled, so a banner mode of 0 keeps the banner off.
    host.component.adConfigProvider = () -> new AdConfig("banner", "rewarded", 0);
    // With the replaced config, mode 1 still leaves the banner detached and logs why.
    new AdViewTask(launcher, 1).run();
    assertNull(ads.adView.getParent());
    assertTrue(log("Adview").contains("Is TV false bannerAdsEnabled false"));
  }

  @Test
  public void deepLinkIntentsReachTheDynamicLinksStandInAndItsListenersRun() {
    // The dynamic-links component is fetched before the launch, so its received list records what
    // the launch passes it.
    FirebaseDynamicLinks links = (FirebaseDynamicLinks) CloudApp.getInstance().components.get(FirebaseDynamicLinks.class);
    GameHost host = GameHost.launch();
    // A launch without a link logs only this one line.
    assertEquals(List.of("No dynamic link"), log("DynamicLinks"));
    Intent later = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/later"));
    host.controller.newIntent(later);
    // newIntent hands the very same Intent object on as the last one received, and its URI is
    // logged as the second line.
    assertSame(later, links.received.get(links.received.size() - 1));
    assertEquals("Dynamic link https://example.com/later", log("DynamicLinks").get(1));
  }

  private static String customSettings(GameHost host) {
    return ((GameApplication) host.listener).stage.context.settings.get().getCustomSettings();
  }

  @Test
  public void theChallengeNotificationStartsTheChallengeGameAtLaunchAndWhileRunning() {
    Notification notification = GameHost.launch().component.notificationPresenterProvider.get()
        .buildNotification("Title", "Body");
    // The saved intent inside the notification's content intent is the one the system would start
    // when the notification is tapped.
    Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
    GameHost launched = GameHost.launch(new Intent(opened)).startGame(800, 480);
    // Launching with it starts the challenge game, read back from the custom settings.
    assertEquals("currentchallenge", customSettings(launched));

    List<Throwable> thrown = Collections.synchronizedList(new ArrayList<>());
    Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
    // A default handler collects exceptions thrown on other threads while the running app handles
    // intents. The finally block restores the old handler, and the empty list at the end shows
    // none were thrown.
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
    try {
      GameHost running = GameHost.launch().startGame(800, 480);
      Object settings = ((GameApplication) running.listener).stage.context.settings.get();
      running.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/play")));
      running.settle().step("key:UNKNOWN");
      // An unrelated view intent leaves the same settings object in place.
      assertSame(settings, ((GameApplication) running.listener).stage.context.settings.get());

      running.controller.newIntent(new Intent(opened));
      running.settle().step("key:UNKNOWN");
      // The notification's intent on an already running app switches it to the challenge as well.
      assertEquals("currentchallenge", customSettings(running));
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(before);
    }
    assertEquals(List.of(), thrown);
  }
}
