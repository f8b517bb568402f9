package com.cylenia.vpn.utils;

import android.os.Bundle;

import com.cylenia.vpn.AppClass;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics events of the VPN controllers.
 */
public final class FirebaseHelper {
    public static final String EVENT_VPN_PERMISSION_REQUEST = "vpn_permission_request";

    /**
     * Logs that the system's VPN permission dialog was shown to the user.
     */
    public static void logEvent() {
        try {
            FirebaseAnalytics.getInstance(AppClass.instance).logEvent(EVENT_VPN_PERMISSION_REQUEST, new Bundle());
        } catch (Exception e) {
            AppLogger.logMessage("FirebaseHelper. " + e.getMessage());
        }
    }
}
