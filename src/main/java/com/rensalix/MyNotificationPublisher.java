/*
 * Posts a notification that a broadcast intent carries as a Parcelable extra, under the id it also
 * carries. On Android 8 and later it first creates a low-importance channel named after the app,
 * with the package name as its id.
 */
package com.rensalix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.rensalix.shogi.R;

public class MyNotificationPublisher extends BroadcastReceiver {
    public static final int DEFAULT_ID = 0;

    public MyNotificationPublisher() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = intent.getParcelableExtra("notification");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(context.getPackageName(), context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // Without the id extra, 0 is used, so such notifications replace one another.
            int id = intent.getIntExtra("notification-id", MyNotificationPublisher.DEFAULT_ID);
            notificationManager.notify(id, notification);
        } catch (RuntimeException e) {
            // A RuntimeException is logged instead of escaping the receiver.
            Log.e("Notification", "Unable to post the notification", e);
        }
    }
}
