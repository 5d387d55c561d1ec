/*
 * Builds, posts and cancels status-bar notifications and registers the two notification channels
 * they can use. Channels must be created through createMainChannel or createPushChannel before
 * notifications posted to them can appear on Android 8 and later. buildNotification only produces
 * a Notification object; showNotification posts it under an ID, and cancelNotification removes
 * whatever is posted under that ID.
 */
package app.prirator;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.lanbezo.jumppod.R;

public abstract class NotificationHelper {

    /**
     * These IDs key the notify and cancel calls, so posting again with the same ID replaces the
     * notification already shown under it.
     */
    public static int MAIN_NOTIFICATION_ID = 1;
    public static int PUSH_NOTIFICATION_ID = 2;

    public static void cancelNotification(Context context, int notificationId) {
        getNotificationManager(context).cancel(notificationId);
    }

    public static Notification buildNotification(Context context, PendingIntent pendingIntent, String title, String message,
                                                 String content, int icon, boolean ongoing) {
        // The channel ID is fixed to the one createMainChannel registers, so every notification
        // built here goes to the main channel and never to the push channel.
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, "PriraTorChannel");

        builder.setContentTitle(title)
                .setTicker(message)
                .setContentText(content)
                .setSmallIcon(icon)
                .setContentIntent(pendingIntent);
        // An ongoing notification cannot be swiped away and stays until cancelled by ID; otherwise
        // it disappears when the user taps it.
        if (ongoing) {
            builder.setOngoing(true);
        } else {
            builder.setAutoCancel(true);

        }
        return builder.build();
    }

    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void createMainChannel(Context context) {

        CharSequence name = context.getString(R.string.notification_channel_name);
        String description = context.getString(R.string.notification_channel_description);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // The ID must match the one used in buildNotification; calling this again with the same ID
        // does not create a second channel.
        NotificationChannel channel = new NotificationChannel("PriraTorChannel", name, importance);
        channel.setDescription(description);

        // Add the channel
        getNotificationManager(context).createNotificationChannel(channel);
    }

    public static void createPushChannel(Context context) {

        String description = "Skyfield Server Message";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // High importance lets messages on this channel pop up on screen, unlike the main
        // channel's default importance.
        NotificationChannel mChannel = new NotificationChannel("PriraTorPushChannel", "SkyfieldMessage", importance);
        mChannel.setDescription(description);

        getNotificationManager(context).createNotificationChannel(mChannel);
    }

    public static void showNotification(Context context, Notification notification, int id) {
        getNotificationManager(context).notify(id, notification);
    }
}
