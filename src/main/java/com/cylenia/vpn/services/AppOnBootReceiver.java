package com.cylenia.vpn.services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.TileServiceActivity;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.preferences.ApiPreferences;

public class AppOnBootReceiver extends BroadcastReceiver {

    public PendingResult pendingResult = null;

    public void finishReceiver() {
        if (isOrderedBroadcast()) {
            pendingResult.setResultCode(Activity.RESULT_OK);
        }
        pendingResult.finish();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.pendingResult = goAsync();
        String action = intent.getAction();

        AppLogger.logMessage("AppOnBootReceiver. start service. Active vpn: " + AppClass.instance.compositionRoot.getApiPreferences().getActiveService().name);

        if (!"android.intent.action.BOOT_COMPLETED".equals(action)) {
            finishReceiver();
            return;
        }

        if (Preferences.getBooleanOr("setting_enable_auto_start_for_tv", false)
                && ApiPreferences.isVipProfile()
                && Preferences.isPrivacyAccepted()) {
            AppLogger.logMessage("Auto starting after boot");

            Intent launchIntent = new Intent(context, TileServiceActivity.class);

            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.setPackage(context.getPackageName());

            context.startActivity(launchIntent);

            finishReceiver();
            return;
        }

        if (Preferences.getLong2("vpn_connection_start_time") == 0L) {
            AppLogger.logMessage("onReceive: Was not connected before shutdown");
            finishReceiver();
        } else {
            if (AppClass.vpnController == null) {
                MainActivity.setupVpnController(context);
            }

            if (AppClass.vpnController != null) {
                Preferences.putBoolean2("connection_from_boot", true);

                AppClass.vpnController.initTracker();
            }

            finishReceiver();
        }
    }
}
