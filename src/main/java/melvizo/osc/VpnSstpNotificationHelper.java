/*
 * Builds and posts the ongoing connection-status notification for a VPN service. buildNotification
 * attaches a Disconnect action that broadcasts action_disconnect and a tap intent that opens the
 * app's launch activity. On API 26 and above it reuses a low-importance, silent channel whose id
 * is the package name, or creates it on the first call. showNotification posts the result under id
 * 1234 and, if a service is given, moves that service to the foreground with the same id.
 */
package melvizo.osc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;


public class VpnSstpNotificationHelper {
    public static String notificationTitle = "";
    public static String notificationText = "";
    public static String channelName = "";
    /**
     * This is read each time a notification is built, so it must be set first for the Disconnect
     * action to show a title.
     */
    public static String disconnectLabel = "";

    public static Notification buildNotification(Context context, String text) {
        NotificationManager service = (NotificationManager) context.getSystemService("notification");
        PendingIntent disconnectPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("action_disconnect"), 67108864);
        // On API 26 and above, setChannelId below replaces this channel id with the package name.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "Connection status notifications");
        notification.setOngoing(true);
        notification.setContentTitle(context.getString(zerahide.vpn.R.string.notification)).setContentIntent(PendingIntent.getActivity(context, 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), 67108864)).setCategory("status").setSmallIcon(zerahide.vpn.R.drawable.cylenia_logo_square).setContentText(text).setCategory("status");
        notification.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        notification.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        notification.mActions.add(new NotificationCompat.Action(0, disconnectLabel, disconnectPendingIntent));
        // Notification channels exist from API 26 on
        if (Build.VERSION.SDK_INT >= 26) {
            // Because the id is the package name, later calls find the existing channel and do not
            // create a new one.
            NotificationChannel existedChannel = service.getNotificationChannel(context.getPackageName());
            if (existedChannel == null) {
                NotificationChannel channel = new NotificationChannel(context.getPackageName(), context.getString(zerahide.vpn.R.string.notification), NotificationManager.IMPORTANCE_LOW);
                channel.setShowBadge(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                service.createNotificationChannel(channel);
                existedChannel = channel;
            }
            notification.setChannelId(existedChannel.getId());
        }
        return notification.build();
    }

    public static void showNotification(Context context, String text, Service target) {
        NotificationManager manager = (NotificationManager) context.getSystemService("notification");
        // startForeground reuses id 1234, so it replaces this posted notification instead of
        // adding a second one.
        manager.notify(1234, buildNotification(context, text));
        if (target != null) {
            target.startForeground(1234, buildNotification(context, text));
        }
    }
}
