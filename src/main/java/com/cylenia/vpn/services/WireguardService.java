package com.cylenia.vpn.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.WireguardStateTracker;
import com.cylenia.vpn.utils.WireguardStateWatcher;

import de.blinkt.openvpn.VpnNotificationHelper;

import melvizo.osc.VpnSstpNotificationHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rnt.logginglib.LogEntry;
import rnt.logginglib.Logger;

import zerahide.vpn.R;

public class WireguardService extends Service {
    public static boolean isRunning;
    public static boolean isStarting;
    public WireguardStateTracker stateTracker;
    public final LocalBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.logMessage("WireguardService. onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        VpnSstpNotificationHelper.showNotification(this, getString(R.string.connecting), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AppLogger.logMessage("Stopping wireguard service");

        try {
            unregisterReceiver(stateReceiver);
        } catch (Exception ignored) {
        }

        if (stateTracker != null) {
            stateTracker.stopped = true;
        }

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);

        notificationManager.cancelAll();

        isRunning = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.logMessage("WireguardService. onStartCommand");


        VpnSstpNotificationHelper.showNotification(this, getString(R.string.connecting), this);

        isRunning = true;

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_update_connection_state");
        filter.addAction("notification_refresh");

        ContextCompat.registerReceiver(this, stateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        if (AppClass.vpnController == null) {
            MainActivity.setupVpnController(this);

            AppClass.vpnController.initTracker();
        } else {
            AppClass.vpnController.refreshState();
        }

        return Service.START_STICKY;
    }

    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("action_update_connection_state")) {
                if (!intent.hasExtra("state")) {
                    return;
                }
                if (intent.hasExtra("error")) {
                    String errorReason;
                    if (intent.getStringExtra("error") != null) {
                        errorReason = intent.getStringExtra("error");
                    } else {
                        errorReason = "LIB_VPN_ERROR";
                    }

                    errorReason = "WireguardService. Vpn error: " + errorReason;

                    if (Logger.dao == null) {
                        Logger logger = Logger.instance;
                        if (logger != null) {
                            Logger.dao = logger.getDatabase().getDao();
                        }
                    }
                    LogEntry entry = new LogEntry(0, errorReason,
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date()));
                    if (Logger.instance != null) {
                        Logger.executor.execute(new VpnTaskRunnable(entry, 11));
                    }

                    AppClass.getStatusUtil().disconnectVpn();
                } else {
                    int state = intent.getIntExtra("state", 600);

                    applyState(state);
                }
            } else if (action.equals("notification_refresh")) {
            }
        }
    };

    private void applyState(int state) {
        switch (state) {
            case 604:
            case 606: {
                VpnSstpNotificationHelper.showNotification(this, VpnNotificationHelper.cannotConnectText, this);

                stopSelf();
                break;
            }
            case 601:
            case 603:
            case 605:
            case 609: {
                VpnSstpNotificationHelper.showNotification(this, VpnNotificationHelper.connectingText, this);
                break;
            }
            case 602: {
                if (stateTracker == null) {
                    stateTracker = new WireguardStateTracker(AppClass.getStatusUtil(), this::stopSelf);
                }
                if (!stateTracker.running) {
                    stateTracker.running = true;
                    stateTracker.stopped = false;

                    new Thread(new WireguardStateWatcher(stateTracker, 0)).start();
                }
                new Thread(new VpnTaskRunnable(this, 1)).start();
            }
        }
    }

    public class LocalBinder extends Binder {

    }
}
