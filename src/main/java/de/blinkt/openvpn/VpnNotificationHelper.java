package de.blinkt.openvpn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cylenia.vpn.AppClass;

import zerahide.vpn.R;

/**
 * The app's own notification texts and helpers for the VPN services (it sits in the OpenVPN
 * package but is not part of that library). The status notification itself is
 * melvizo.osc.VpnSstpNotificationHelper.showNotification.
 */
public final class VpnNotificationHelper {
    /** The status channel, made by VpnSstpNotificationHelper: the package name. */
    public static final String CHANNEL_ID = AppClass.instance.getPackageName();

    /** Text while the tunnel is being set up. */
    public static String connectingText = AppClass.instance.getString(R.string.connecting);
    /** Text when the connection could not be made. */
    public static String cannotConnectText = AppClass.instance.getString(R.string.cannot_connect_to_vpn);
    public static String connectedText = AppClass.instance.getString(R.string.connected);
    /** Followed by a space and the region's name. */
    public static String connectedToText = AppClass.instance.getString(R.string.connected_to);

    /**
     * Creates the status channel unless it exists; from API 26 on. The same as
     * VpnSstpNotificationHelper's.
     */
    private static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.notification), NotificationManager.IMPORTANCE_LOW);
                channel.setShowBadge(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Tells the user that the VPN failed. A null title shows the app's name; a null intent opens
     * the app.
     */
    public static void showVpnErrorNotification(String text, String title, Intent intent) {
        Context context = AppClass.instance;
        createChannel(context);
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title != null ? title : context.getString(R.string.app_name))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_ERROR)
                .build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(1235, notification);
    }
}
