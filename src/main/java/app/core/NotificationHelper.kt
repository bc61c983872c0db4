/*
 * Each show method makes sure its channel exists, builds a notification whose tap launches the
 * app, and posts it under a fixed id when the app may post. Because the ids are fixed, a new order
 * notification replaces the one already shown instead of adding another.
 */
package app.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ro.weldanix.R

/**
 * Posts the app's notifications: the order notification (push messages about the order, on the
 * order channel) and the default one (debug builds), each opening the app when tapped.
 */
object NotificationHelper {
    /**
     * Keep channel ids stable: on Android 8 and later, a created channel keeps its importance, so
     * changing it here would not reach existing installs.
     */
    private const val ORDER_CHANNEL_ID = "order_channel"
    private const val DEFAULT_CHANNEL_ID = "default_channel"
    private const val ORDER_NOTIFICATION_ID = 1
    private const val DEFAULT_NOTIFICATION_ID = 2

    /**
     * A null title falls back to the app name. BigTextStyle shows long text in full when expanded,
     * and the priority stands in for channel importance before Android 8.
     */
    fun showOrderNotification(context: Context, title: String?, text: String) {
        createChannel(context, ORDER_CHANNEL_ID, R.string.notification_channel_order, NotificationManager.IMPORTANCE_HIGH)
        val notification = NotificationCompat.Builder(context, ORDER_CHANNEL_ID)
            .setSmallIcon(R.drawable.star_logo)
            .setContentTitle(title ?: context.getString(R.string.app_name))
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(openAppIntent(context))
            .setAutoCancel(true)
            .build()
        notify(context, ORDER_NOTIFICATION_ID, notification)
    }

    /**
     * Without setAutoCancel, this notification stays after a tap until it is cleared.
     */
    fun showDefaultNotification(context: Context) {
        createChannel(context, DEFAULT_CHANNEL_ID, R.string.notification_channel_default, NotificationManager.IMPORTANCE_LOW)
        val notification = NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)
            .setSmallIcon(R.drawable.star_logo)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.notification_debug_build))
            .setContentIntent(openAppIntent(context))
            .build()
        notify(context, DEFAULT_NOTIFICATION_ID, notification)
    }

    /** Removes the order notification (the order screen shows the same news). */
    fun cancelNotification(context: Context) {
        NotificationManagerCompat.from(context).cancel(ORDER_NOTIFICATION_ID)
    }

    /**
     * Called before every post, since creating an existing channel again leaves it as it is apart
     * from its name; below Android 8 there are no channels.
     */
    private fun createChannel(context: Context, id: String, name: Int, importance: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(NotificationChannel(id, context.getString(name), importance))
        }
    }

    /**
     * Returns null when the package has no launch intent, which leaves the notification without a
     * tap action. Both kinds share request code 0, so FLAG_UPDATE_CURRENT reuses one
     * PendingIntent.
     */
    private fun openAppIntent(context: Context): PendingIntent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }

    @Suppress("MissingPermission")
    private fun notify(context: Context, id: Int, notification: android.app.Notification) {
        // Without the notification permission (Android 13+) nothing is posted.
        if (NotificationChecker(context).hasNotificationPermission()) {
            NotificationManagerCompat.from(context).notify(id, notification)
        }
    }
}
