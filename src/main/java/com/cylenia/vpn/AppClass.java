/*
 * Application class that sets up process-wide services in onCreate and keeps them in static and
 * instance fields for the rest of the app: the composition root, the Volley request queue, the
 * Room database, logging, analytics and the API queue. onCreate works in a fixed order. It wipes
 * preferences if the stored device id changed, initialises Statics and analytics, configures the
 * logger and its periodic upload work, and loads the native library. It then builds ApiQueue,
 * resets cached timestamps and enqueues an update. connectionReceiver handles in-app broadcasts
 * about config downloads, connection state, disconnect requests and DNS list updates, and drives
 * the shared static vpnController.
 */
package com.cylenia.vpn;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.WorkManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylenia.google_licensing.LicensingUtil;
import com.cylenia.vpn.common.AppCompositionRoot;
import com.cylenia.vpn.database.AppDatabase;
import com.cylenia.vpn.items.VpnController;
import com.cylenia.vpn.network.apiqueue.ApiQueue;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.SharedPreferenceIntegrityChecker;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.VpnConnectionInfoTracker;
import com.cylenia.vpn.utils.network.ApiComms;
import com.cylenia.vpn.vpn.VpnStatusUtil;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.spongycastle.util.encoders.Base64Encoder;

import rnt.logginglib.LogSendWorker;
import rnt.logginglib.Logger;

public class AppClass extends Application {
    public AppDatabase database = null;
    public AppCompositionRoot compositionRoot;
    public static AppClass instance;
    public RequestQueue requestQueue;
    public static VpnController vpnController;
    public static boolean serviceReady;
    public static boolean nativeLibFailed;
    public static LicensingUtil licensingUtil;
    public static VpnConnectionInfoTracker connectionInfoTracker;
    public static Toast lastToast;
    public ApiQueue apiQueue;

    public int reconnectCount = 0;
    public int attemptCount = 0;

    public final RequestQueue getRequestQueue() {
        if (this.requestQueue == null) {
            // Created on the first call, with no response cache, and started at once; later calls
            // return the same queue.
            RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            this.requestQueue = requestQueue;
            requestQueue.start();
        }
        return this.requestQueue;
    }

    public static void showToast(String message) {
        // The previous toast is cancelled at once, before the new one is shown, so toasts replace
        // each other instead of queueing; lastToast itself is set by ToastRunnable on the main
        // thread.
        if (lastToast != null) {
            lastToast.cancel();
        }
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(message));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The global RxJava error handler is installed first, so undeliverable errors from
        // anything started later are logged instead of crashing the thread.
        RxJavaPlugins.setErrorHandler(AppLogger::logException);
        this.compositionRoot = new AppCompositionRoot(this);
        // Must be set before initAnalytics below, which passes AppClass.instance to
        // FirebaseAnalytics.
        instance = this;
        // Preferences saved under a different device id are cleared; an empty stored id skips the
        // wipe.
        if (!Preferences.getString2("device_id").isEmpty() && !Preferences.getString2("device_id").equals(new DeviceIdProvider().getDeviceId(this))) {
            Preferences.getPrefs().edit().clear().commit();
        }
        Preferences.putString2("device_id", new DeviceIdProvider().getDeviceId(this));
        Statics.init(this);
        initAnalytics(this);
        // The decoded text is saved as the logger's link setting, unless the system property
        // "log.link" names another report link (runs and tests point it at this machine).
        byte[] encodedBytes = "aHR0cHM6Ly9tb2JpbGUub2N0b2hpZGUuY29tL2FwcC1yZXBvcnQucGhw".getBytes(StandardCharsets.UTF_8);
        // The capacity is the largest size the input can decode to, three bytes per four
        // characters; e.g. 8 characters give room for 6 bytes.
        ByteArrayOutputStream decodedStream = new ByteArrayOutputStream(encodedBytes.length / 4 * 3);
        try {
            new Base64Encoder().decode(encodedBytes, 0, encodedBytes.length, decodedStream);
        } catch (IOException e) {
            // A decoding failure is rethrown unchecked, which stops onCreate.
            throw new RuntimeException("exception decoding base64 string: " + e);
        }
        String decodedValue = new String(decodedStream.toByteArray());
        String deviceId = new DeviceIdProvider().getDeviceId(this);
        (Logger.instance = new Logger(this)).context.getSharedPreferences("logginglib.settings", 0).edit().putString("link", System.getProperty("log.link", decodedValue)).apply();
        Logger.instance.context.getSharedPreferences("logginglib.settings", 0).edit().putString("id", deviceId).apply();
        TimeUnit unit = TimeUnit.MINUTES;
        // Uploads run every 15 minutes, the first one after a 15-minute delay, and only while a
        // network is connected.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(LogSendWorker.class, 15L, unit);
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        builder.setConstraints(constraintsBuilder.build());
        WorkRequest logSendRequest = builder.addTag("LogSendWorkerPeriodic").setInitialDelay(15L, unit).build();
        // Cancelling by tag before enqueueing leaves one periodic upload job after each process
        // start, instead of adding another each time.
        WorkManager.getInstance(this).cancelAllWorkByTag("LogSendWorkerPeriodic");
        WorkManager.getInstance(this).enqueue(logSendRequest);
        try {
            System.loadLibrary("cpp_code");
        } catch (UnsatisfiedLinkError | Exception e) {
            nativeLibFailed = true;
            AppLogger.logException(e);
            if (MainActivity.instance != null && MainActivity.isAlive) {
                MainActivity.instance.recreate();
            }
        }
        Logger.initialize(this);
        this.apiQueue = new ApiQueue(this, getApiComms(), this.compositionRoot.getVpnStatusUtil());
        FacebookSdk.fullyInitialize();
        AppEventsLogger.activateApp(this, null);
        SharedPreferenceIntegrityChecker.validateTypes();
        Statics.postInit(this);
        // These values, together with captcha_ready and login_retry_count, are reset on every
        // process start, so none of them carries over from a previous run.
        Preferences.putLong2(0L, "last_services_update");
        Preferences.putLong2(0L, "last_region_update");
        Preferences.putLong2(0L, "last_dns_update");
        Preferences.putLong2(0L, "last_app_info_update");
        Preferences.putLong2(0L, "tsv2");
        Preferences.putBoolean2("captcha_ready", false);
        Preferences.putInt2(0, "login_retry_count");
        // The license check through ApiComms runs only after privacy acceptance and while no sid
        // is stored.
        if (Preferences.isPrivacyAccepted() && !Preferences.hasSid()) {
            getApiComms().checkLicense();
        }
        this.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // auto_region_id is kept while a VPN is active and reset to 0 otherwise.
        if (!DeviceNetworkInfoUtil.isVpnActive(this)){
            Preferences.putInt2(0, "auto_region_id");
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_config_downloaded");
        intentFilter.addAction("action_update_connection_state");
        intentFilter.addAction("action_disconnect");
        intentFilter.addAction("updated_dns_list");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, this.connectionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public final ApiComms getApiComms() {
        return this.compositionRoot.getApiComms();
    }

    public static VpnStatusUtil getStatusUtil() {
        return instance.compositionRoot.getVpnStatusUtil();
    }

    public static void initAnalytics(Context context) {
        // Both collection switches default to true when unset; the Crashlytics user id is the
        // device id only while Crashlytics collection is enabled, and an empty string otherwise.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(instance);
        boolean booleanValue = Preferences.getBooleanOr("firebase_analytics_data_enabled", true);
        firebaseAnalytics.setAnalyticsCollectionEnabled(booleanValue);
        boolean booleanValue2 = Preferences.getBooleanOr("firebase_crashlytics_data_enabled", true);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(Boolean.valueOf(booleanValue2));
        FirebaseCrashlytics.getInstance().setUserId(Preferences.getBooleanOr("firebase_crashlytics_data_enabled", true) ? new DeviceIdProvider().getDeviceId(context) : "");
    }

    /**
     * Synchronized so that concurrent first calls build a single database, which is then reused.
     */
    public static synchronized AppDatabase getDatabase() {
        if (instance.database == null) {
            RoomDatabase.Builder builderA = Room.databaseBuilder(instance, AppDatabase.class, "cylenia-db");
            builderA.addMigrations(AppDatabase.MIGRATION_10_11);
            // Any other version change drops and recreates the tables.
            builderA.fallbackToDestructiveMigration();
            instance.database = (AppDatabase) builderA.build();
        }
        return instance.database;
    }

    public final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action_config_downloaded":
                    if (AppClass.vpnController != null) {
                        // The broadcast is ignored while no controller exists; an error extra
                        // selects applyConfigError instead of applyConfig.
                        if (intent.hasExtra("error")) {
                            AppClass.vpnController.applyConfigError(intent.getStringExtra("error"));
                        } else {
                            AppClass.vpnController.applyConfig();
                        }
                    }
                    return;
                case "action_update_connection_state":
                    if (intent.hasExtra("state")) {
                        int intExtra = intent.getIntExtra("state", 600);
                        AppClass appClass = AppClass.this;
                        // States 605 and 609 reset the reconnect count, 608 counts only while
                        // vpn_connection_start_time is 0, and 606 disconnects. E.g. three 608
                        // broadcasts with a start time of 0 raise the count to 3, which passes the
                        // check below: the user sees a toast, the count returns to 0 and the VPN
                        // disconnects.
                        if (intExtra != 605 && intExtra != 609) {
                            if (intExtra == 608 && Preferences.getLong2("vpn_connection_start_time") == 0L) {
                                appClass.reconnectCount++;
                            } else if (intExtra == 606) {
                                VpnController controller = AppClass.vpnController;
                                if (controller != null) {
                                    controller.disconnect();
                                }
                            }
                        } else {
                            appClass.reconnectCount = 0;
                        }
                        if (appClass.reconnectCount > 2) {
                            AppLogger.logMessage("Failed vpn connection after " + appClass.reconnectCount + " reconnects. " + Preferences.describeActiveVpn());
                            AppClass.showToast(appClass.getString(zerahide.vpn.R.string.could_not_connect_to_vpn_server));
                            appClass.reconnectCount = 0;
                            if (AppClass.vpnController != null) {
                                AppClass.vpnController.disconnect();
                            }
                        }
                    }
                    return;
                case "action_disconnect":
                    // A missing controller is built first so that the disconnect request still
                    // takes effect.
                    if (AppClass.vpnController == null) {
                        MainActivity.setupVpnController(AppClass.instance);
                    }
                    VpnController controller = AppClass.vpnController;
                    if (controller != null) {
                        controller.disconnect();
                    }
                    return;
                case "updated_dns_list":
                    // DNS updates are ignored until serviceReady is set; after that the tracker is
                    // reinitialised, and the controller is created first if needed.
                    if (AppClass.serviceReady) {
                        if (AppClass.vpnController == null) {
                            MainActivity.setupVpnController(AppClass.instance);
                        }
                        AppClass.vpnController.initTracker();
                    }
                    return;
                default:
                    return;
            }
        }
    };

    private static final class ToastRunnable implements Runnable {
        public final String message;

        public ToastRunnable(String message) {
            this.message = message;
        }

        @Override
        public final void run() {
            String str = this.message;
            // Uses the activity as the toast context and falls back to the application when no
            // activity instance exists; a duration of 0 is Toast.LENGTH_SHORT.
            ContextWrapper context = MainActivity.instance;
            if (context == null) {
                context = AppClass.instance;
            }
            AppClass.lastToast = Toast.makeText(context, str, 0);
            AppClass.lastToast.show();
            AppLogger.logMessage("Displayed toast: " + str);
        }
    }
}
