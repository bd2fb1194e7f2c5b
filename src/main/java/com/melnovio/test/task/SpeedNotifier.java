/*
 * Posts the speed-test notification with a custom layout. showNotification fills the title, icon
 * and a message from a string resource into RemoteViews. postNotification then builds a
 * notification that opens SpeedMainActivity when tapped and posts it on the speed_test channel.
 */
package com.melnovio.test.task;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.melnovio.test.R;
import com.melnovio.test.mvp.activity.SpeedMainActivity;

public class SpeedNotifier {

    public void showNotification(Context context, int stringId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_speed_notification_layout);
        remoteViews.setTextViewText(R.id.tv_title_notification, context.getString(R.string.internet_speed_test));
        remoteViews.setImageViewResource(R.id.iv_notification, R.drawable.icon);
        // stringId must be a string resource id, since setNewCount resolves it with getString.
        setNewCount(context, remoteViews, stringId);

        postNotification(context, remoteViews);
    }

    public void setNewCount(Context context, RemoteViews remoteViews, int stringId) {
        remoteViews.setTextViewText(R.id.tv_notification_new_count, context.getString(stringId));
    }

    public void postNotification(Context context, RemoteViews remoteViews) {
        Intent resultIntent = new Intent(context, SpeedMainActivity.class);
        // The request code comes from uptime, so each post normally gets its own PendingIntent;
        // the int cast keeps only the low 32 bits of the millisecond count.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel id here must match the one created below, or on Android O and later the
        // notification is not shown.
        Notification notification = new NotificationCompat.Builder(context, "speed_test").setContent(remoteViews)
                .setSmallIcon(R.drawable.icon)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name, so calling this on
            // every post is allowed; it has to happen before notify.
            notificationManager.createNotificationChannel(new NotificationChannel("speed_test",
                    context.getString(R.string.internet_speed_test), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A fixed id of 0 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, notification);
    }
}
