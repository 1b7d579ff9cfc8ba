/*
 * A Runnable that builds a notification through the presenter and posts it later. It wraps the
 * notification and its id in a broadcast intent aimed at MyNotificationPublisher. It then
 * registers that intent with AlarmManager to fire after delay milliseconds.
 */
package app.launcher;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.rensalix.MyNotificationPublisher;

/**
 * Schedules one notification: after the delay the alarm hands it to MyNotificationPublisher, which
 * posts it under NOTIFICATION_ID.
 */
public final class ChooserScreen implements Runnable {
    public static final int NOTIFICATION_ID = 1;

    public final NotificationPresenter presenter;
    public final String title;
    public final String body;
    public final long delay;

    public ChooserScreen(NotificationPresenter presenter, String title, String body, long delay) {
        this.presenter = presenter;
        this.title = title;
        this.body = body;
        this.delay = delay;
    }

    @Override
    public void run() {
        final Activity activity = presenter.activity;
        final Notification notification = presenter.buildNotification(title, body);
        // The receiver reads the id and the notification back from these two extra keys, so the
        // key names must match on both sides.
        final Intent intent = new Intent(activity, MyNotificationPublisher.class);
        intent.putExtra("notification-id", NOTIFICATION_ID);
        intent.putExtra("notification", notification);
        // The same request code with FLAG_UPDATE_CURRENT makes every run reuse one pending intent
        // and replace its extras. An alarm set with a matching pending intent replaces the earlier
        // alarm, so only the latest schedule stays. FLAG_IMMUTABLE stops the receiver from
        // changing the intent.
        final PendingIntent pending = PendingIntent.getBroadcast(activity, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        final AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Elapsed realtime counts from boot and includes sleep, so changing the wall clock does
        // not move the alarm. WAKEUP wakes the device when the alarm fires. A delay of zero fires
        // as soon as the system allows.
        alarms.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, pending);
    }
}
