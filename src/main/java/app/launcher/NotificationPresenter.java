/*
 * Notification support tied to one Activity. postNotification passes the title, body and delay to
 * a ChooserScreen run on the UI thread. buildNotification makes an auto-cancelling notification
 * whose tap reopens AndroidLauncher with the "/notifopen/currentchallenge" data path.
 */
package app.launcher;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.rensalix.AndroidLauncher;

import androidx.core.app.NotificationCompat;

import notifications.NotificationScheduler;

public class NotificationPresenter implements NotificationScheduler {

  public final Activity activity;

  public NotificationPresenter(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void postNotification(String title,
                               String body,
                               long delay) {
    try {
      activity.runOnUiThread(new ChooserScreen(this, title, body, delay));
    } catch (RuntimeException e) {
      e.getMessage();
    }
  }

  public final Notification buildNotification(String title,
                                              String body) {
    Intent resultIntent = new Intent(activity, AndroidLauncher.class);
    resultIntent.setData(Uri.parse("/notifopen/currentchallenge"));
    // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent, while
    // FLAG_IMMUTABLE stops receivers from altering it.
    PendingIntent pendingIntent =
        PendingIntent.getActivity(activity, 0,
            resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    NotificationCompat.Builder
        notificationBuilder = new NotificationCompat.Builder(activity, activity.getPackageName());
    notificationBuilder.setContentTitle(title);
    notificationBuilder.setContentText(body);
    notificationBuilder.setSmallIcon(activity.getApplicationInfo().icon);
    // Auto-cancel dismisses the notification once the user taps it.
    notificationBuilder.setAutoCancel(true);
    notificationBuilder.setContentIntent(pendingIntent);
    return notificationBuilder.build();
  }
}
