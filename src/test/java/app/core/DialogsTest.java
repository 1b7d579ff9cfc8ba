/*
 * Drives UiMessenger dialogs and ShareHandler on a Robolectric activity, clicking buttons of the
 * latest alert dialog and recording in ran what each click triggers. The executors and the event
 * bus run tasks inline, so the order in ran is the order of the calls.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import app.ui.MenuGroup;
import events.Event;
import events.EventBus;
import events.ExecutorEventBus;
import events.ShareEvent;
import events.Subscription;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import logging.LoggerFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final List<String> ran = new ArrayList<>();

  /**
   * Clicks one button of the most recent dialog, then idles the main looper so that work posted by
   * the click runs before the test inspects ran.
   */
  private void click(int which) {
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    dialog.getButton(which).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void confirmRunsTheActionOnYesOnlyAndOptionsRunTheChosenItem() {
    UiMessenger messenger = new UiMessenger(activity, Runnable::run);
    messenger.showConfirmDialog(null, "Exit game?", () -> ran.add("exit"), "Shogi");
    // The first dialog is dismissed with the negative button and adds nothing; a second dialog is
    // then confirmed, leaving exactly one "exit".
    click(DialogInterface.BUTTON_NEGATIVE);
    messenger.showConfirmDialog(null, "Exit game?", () -> ran.add("exit"), "Shogi");
    assertEquals("Exit game?", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage());
    click(DialogInterface.BUTTON_POSITIVE);
    assertEquals(List.of("exit"), ran);

    MenuGroup offer = new MenuGroup("", "Need another undo?");
    offer.items.add(new MenuGroup.MenuEntry("Maybe later", () -> ran.add("later")));
    offer.items.add(new MenuGroup.MenuEntry("Watch Ad", () -> ran.add("ad")));
    offer.items.add(new MenuGroup.MenuEntry("Upgrade", () -> ran.add("upgrade")));
    messenger.showOptionsDialog(null, offer);
    // With three entries, the test expects the neutral button to run the middle one, "Watch Ad",
    // so ran becomes exit followed by ad.
    click(DialogInterface.BUTTON_NEUTRAL);
    assertEquals(List.of("exit", "ad"), ran);
  }

  @Test
  public void shareOpensTheSendChooserWithSubjectAndText() {
    EventBus<Event> bus = new ExecutorEventBus<>(Runnable::run);
    bus.subscribe(new Subscription(e -> e instanceof ShareEvent, e -> ran.add("shared event")));
    ShareHandler share = new ShareHandler(new LoggerFactory(), Runnable::run, activity, bus, Locale.US, null);
    share.share("Play shogi with me", null, 0L, null, null, () -> ran.add("done"));
    // Idling first lets the dialog that share posts appear, so it is the latest dialog when the
    // positive button is clicked.
    shadowOf(Looper.getMainLooper()).idle();
    click(DialogInterface.BUTTON_POSITIVE);

    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertNotNull(send);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("Shogi", send.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals("Play shogi with me", send.getStringExtra(Intent.EXTRA_TEXT));
    // The ShareEvent reaches the subscriber before the completion callback runs.
    assertEquals(List.of("shared event", "done"), ran);
  }
}
