/*
 * Receives ad module broadcasts and turns them into calls on an AdsEventListenerCallback, logging
 * each event and reporting load outcomes to Firebase Analytics and errors to Crashlytics. An
 * ad_module_event intent carries an AdEvent code with an error code, load time and message, and
 * the event's ordinal picks which callback fires through AdCallbackDispatcher. An updated_app_info
 * intent fires onAppInfoUpdated. A null callback is skipped by the Optional wrapping, while
 * logging and reporting still happen.
 */
package com.cylenia.vpn.utils.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.preferences.ApiPreferences;

import java.util.Optional;

import cylenia.tapjoy.AdEvent;

public class AdsEventListener extends BroadcastReceiver {
    public final AdsEventListenerCallback callback;
    public final ApiPreferences preferences;

    public AdsEventListener(AdsEventListenerCallback adsEventListenerCallback, ApiPreferences apiPreferences) {
        this.callback = adsEventListenerCallback;
        this.preferences = apiPreferences;
    }

    /**
     * Logs an analytics event named after the outcome plus the preferred network type, with the
     * device id as user_id; for example a success with type 3 gives ad_load_success_3.
     */
    public final void logAdLoadResult(boolean success) {
        // getClass throws NullPointerException when preferences is null, before anything is
        // logged; the network type itself comes from a static method.
        this.preferences.getClass();
        int preferredNetworkType = ApiPreferences.getPreferredNetworkType();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", new DeviceIdProvider().getDeviceId(AppClass.instance));
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppClass.instance);
        StringBuilder sb = success ? new StringBuilder("ad_load_success_") : new StringBuilder("ad_load_error_");
        sb.append(preferredNetworkType);
        instance.logEvent(sb.toString(), bundle);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("ad_module_event")) {
            // Missing extras default to 0, and an adLoadTime of 0 or less suppresses the load-time
            // log line.
            int code = intent.getIntExtra("code", 0);
            int errorCode = intent.getIntExtra("errorCode", 0);
            long adLoadTime = intent.getLongExtra("adLoadTime", 0);
            String message = intent.getStringExtra("message");
            AdEvent event = AdEvent.fromCode(code);
            AppLogger.logMessage(String.format("Ad module event: code: %s(%d), error:%d, message:%s", new Object[]{event, Integer.valueOf(code), Integer.valueOf(errorCode), message}));
            if (adLoadTime > 0) {
                AppLogger.logMessage(String.format("Ad load ended in %d", new Object[]{Long.valueOf(adLoadTime)}));
            }
            // dispatch by the ordinal of the received AdEvent
            int ordinal = event.ordinal();
            // Ordinal 3 bypasses every branch and goes straight to the generic onAdEvent dispatch
            // with no error report.
            if (ordinal != 3) {
                switch (ordinal) {
                    case 7:
                    case 8:
                        // Ordinals 7 and 8 fire onAdClosed and return without the generic event
                        // dispatch.
                        Optional.ofNullable(this.callback).ifPresent(new AdCallbackDispatcher(6));
                        return;
                    case 9:
                    case 10:
                        // Ordinals 9 and 10, like 17, 18 and 23 below, break out to the error
                        // path: a failed-load analytics event, a Crashlytics report, then
                        // onAdEvent.
                        break;
                    default:
                        switch (ordinal) {
                            case 17:
                            case 18:
                            case 23:
                                break;
                            case 19:
                            case 20:
                                // Ordinals 19 and 20 count as a successful load; they log success
                                // and fire onAdLoadSucceeded, skipping onAdEvent.
                                logAdLoadResult(true);
                                Optional.ofNullable(this.callback).ifPresent(new AdCallbackDispatcher(4));
                                return;
                            case 21:
                            case 22:
                                // Ordinals 21 and 22 fire onAdFailed with no analytics event or
                                // crash report.
                                Optional.ofNullable(this.callback).ifPresent(new AdCallbackDispatcher(7));
                                return;
                            default:
                                // Any other ordinal returns with only the log lines written,
                                // firing no callback.
                                return;
                        }
                        break;
                }
                logAdLoadResult(false);
                // The message uses event.code, the AdEvent's own code, next to the intent's
                // separate errorCode.
                AdException adException = new AdException(String.format("Ad error: %s(%d). Error code: %d. %s", new Object[]{event, Integer.valueOf(event.code), Integer.valueOf(errorCode), message}));
                FirebaseCrashlytics.getInstance().recordException(adException);
            }
            Optional.ofNullable(this.callback).ifPresent(new AdCallbackDispatcher(5));
        } else if (action.equals("updated_app_info")) {
            AppLogger.logMessage("App info updated");
            Optional.ofNullable(this.callback).ifPresent(new AdCallbackDispatcher(8));
        }
    }
}
