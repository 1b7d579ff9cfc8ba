/*
 * Feeds MyNotificationPublisher's receiver a hand-built intent and checks, through Robolectric's
 * shadow of the notification manager, which id the notification was posted under and which channel
 * exists afterwards.
 */
package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationPublisherTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final NotificationManager system =
      (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  /**
   * The shadow sees every notification posted through this context's notification service.
   */
  private final ShadowNotificationManager manager = Shadows.shadowOf(system);

  private Notification notification() {
    return new Notification.Builder(context, context.getPackageName()).setContentTitle("t").build();
  }

  @Test
  public void postsUnderTheGivenIdInTheAppChannel() {
    Notification n = notification();
    new MyNotificationPublisher().onReceive(context,
        new Intent().putExtra("notification", n).putExtra("notification-id", 7));
    assertSame(n, manager.getNotification(7));
    // The channel is looked up with the package name as its id and must be named "Shogi".
    assertEquals("Shogi", system.getNotificationChannel(context.getPackageName()).getName());
  }

  @Test
  public void postsUnderZeroWithoutAnId() {
    Notification n = notification();
    // With no "notification-id" extra the notification lands under id 0.
    new MyNotificationPublisher().onReceive(context, new Intent().putExtra("notification", n));
    assertSame(n, manager.getNotification(0));
  }
}
