/*
 * Runs the main screen: it hosts the fragment container and turns app-wide broadcasts, network
 * changes and lifecycle steps into dialogs, fragment changes and actions on the shared VPN
 * controller. The receiver and network callback are registered in onCreate and released in
 * onDestroy. Most deferred requests use a pair of timestamps: a "...Time" value newer than its
 * "last...Time" partner marks unhandled work, and handling copies it over so each request acts
 * once. Work that needs a visible screen is skipped while paused and replayed from onResume or
 * onStart. setupVpnController picks AppClass.vpnController from the active service type, and the
 * callers stop a controller that gets replaced.
 */
package com.cylenia.vpn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.ironsource.adqualitysdk.sdk.events.a0;
import com.cylenia.vpn.common.AppActivity;
import com.cylenia.vpn.dialogs.AlertDialogUtil;
import com.cylenia.vpn.dialogs.CaptchaDialog;
import com.cylenia.vpn.dialogs.DialogFactory;
import com.cylenia.vpn.dialogs.PriorityDialogType;
import com.cylenia.vpn.fragment.AdLoadingFragment;
import com.cylenia.vpn.fragment.IntroductionPolicyFragment;
import com.cylenia.vpn.fragment.LoadErrorFragment;
import com.cylenia.vpn.fragment.Settings;
import com.cylenia.vpn.items.navigation.NavigationDirection;
import com.cylenia.vpn.items.navigation.NavigationInputListener;
import com.cylenia.vpn.items.navigation.NavigationLineController;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.AppProvidersUtil;
import com.cylenia.vpn.utils.AppSupportedLanguagesUtil;
import com.cylenia.vpn.utils.DeviceIdProvider;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.NavigationManager;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.ads.AdsLoader;
import com.cylenia.vpn.utils.preferences.ApiPreferences;
import com.cylenia.vpn.utils.update.AppUpdateManager;
import com.cylenia.vpn.utils.update.providers.GoogleAppUpdateProvider;
import com.cylenia.vpn.utils.update.providers.HuaweiAppUpdateProvider;
import com.cylenia.vpn.vpn.VpnStatusUtil;
import com.cylenia.vpn.vpn.ovpn.OpenVpnController;
import com.cylenia.vpn.vpn.sstp.SStpController;
import com.cylenia.vpn.vpn.wg.WireguardController;

import java.util.Arrays;
import java.util.Optional;

import java.util.Calendar;

import cylenia.tapjoy.AdProvider;
import cylenia.tapjoy.AdProvidersController;
import zerahide.vpn.R;

public class MainActivity extends AppActivity {

    /**
     * Static handle to the live activity: set in onCreate before super.onCreate runs and cleared
     * in onDestroy, so it is null while no instance exists.
     */
    public static MainActivity instance;
    /**
     * True from the start of onCreate until onDestroy.
     */
    public static boolean isAlive = false;
    /**
     * Registered again on every onCreate. Its callback ignores the result, so launches through it
     * are fire-and-forget.
     */
    public static ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Set when a reconnect is requested while the controller is not at state 600. The next
     * state-600 broadcast clears it and starts the tracker, so the connect runs only after the
     * disconnect has finished.
     */
    public boolean reconnectPending = false;
    /**
     * Starts true. It is false only between onResume and onPause, and the dialog helpers check it
     * so they do not show while the screen is hidden.
     */
    public boolean paused = true;
    /**
     * Holds an integrity message that arrived while paused. An empty string means nothing is
     * waiting. onResume shows the message and resets this to empty.
     */
    public String pendingIntegrityError = "";
    /**
     * Timestamp of the newest VIP-required request. It is compared with lastVipRequiredTime: if
     * the request carries 1000 and last is 0, the dialog shows and last becomes 1000, and a second
     * request with 1000 is then ignored.
     */
    public long vipRequiredTime = 0;
    public long lastVipRequiredTime = 0;
    /**
     * Timestamp pair for queued connections; it drives showFreeServerAdDialog the same way.
     */
    public long connectionQueuedTime = 0;
    public long lastConnectionQueuedTime = 0;
    /**
     * Timestamp pair for VPN permission requests; onResume starts the tracker when this is newer
     * than lastVpnPermissionTime.
     */
    public long vpnPermissionRequestTime = 0;
    public long lastVpnPermissionTime = 0;
    /**
     * Timestamp pair for auto-start; it is read from the launch intent and consumed once in
     * onStart.
     */
    public long autoStartTime = 0;
    public long lastAutoStartTime = 0;
    /**
     * Created lazily on the first onResume. onActivityResult fills in its updateStarted and
     * userCancelled flags, and onPause and onResume toggle installWhenReady.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * Built in onCreate from the root view; onKeyDown uses it to move focus to the button of the
     * active tab.
     */
    public NavigationLineController navigationLineController;
    /**
     * Public and null until set from outside; onKeyDown routes direction keys to it only when it
     * is non-null.
     */
    public NavigationInputListener navigationInputListener;

    /**
     * Registered in onCreate with a request that also matches VPN networks, so the VPN's own
     * network going up or down reaches these methods.
     */
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);

            // Posts to the main looper and refreshes 300 ms later. The controller is looked up
            // again when the task runs, so a controller swapped in during the delay is the one
            // refreshed.
            new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    if (AppClass.vpnController != null) {
                        AppClass.vpnController.refreshState();
                    }
                },
                300
            );
        }

        @Override
        public void onLosing(@NonNull Network network, int maxMsToLive) {
            super.onLosing(network, maxMsToLive);
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);

            // On a network loss, the state is rechecked only while the controller reports 602 and
            // no disconnect is under way. The API update is queued only if some other network
            // still gives internet access.
            if (
                AppClass.vpnController != null && AppClass.vpnController.getState() == 602 && !VpnStatusUtil.disconnecting
            ) {
                AppClass.vpnController.refreshState();
            }
            if (DeviceNetworkInfoUtil.isInternetAvailable(MainActivity.this)) {
                AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
            }
        }

        @Override
        public void onCapabilitiesChanged(
            @NonNull Network network,
            @NonNull NetworkCapabilities networkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities);
        }
    };

    /**
     * Registered not exported in onCreate for the actions in its filter, and it dispatches on the
     * action string. Each branch either acts at once or stores a timestamp or message for the
     * paused-aware helpers.
     */
    public final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Statics.logIntent(intent);

            String action = intent.getAction();
            if (action.equals("action_update_connection_state")) {
                // A broadcast without a "state" extra is ignored entirely. The error block runs
                // first, so the disconnect it requests is issued before any state handling.
                if (intent.hasExtra("state")) {
                    // Handle error first
                    {
                        if (intent.hasExtra("error")) {
                            // A missing error string becomes "LIB_VPN_ERROR". That value matches
                            // none of the named cases below, so the only effect is the disconnect.
                            String error =
                                intent.getStringExtra("error") != null
                                    ? intent.getStringExtra("error")
                                    : "LIB_VPN_ERROR";

                            // Whatever the error, including the ignored INVALID_REPLY_ID, the
                            // chain falls through to disconnectVpn afterwards.
                            if (error.equalsIgnoreCase("APP_VERSION_TOO_OLD")) {
                                getAlertDialogUtil()
                                    .showDialog(PriorityDialogType.TYPE_APP_VERSION_TOO_OLD);
                            } else if (error.equalsIgnoreCase("INVALID_REPLY_ID")) {
                                // ignore

                            } else if (
                                error.equalsIgnoreCase("VIP_SUBSCRIPTION_REQUIRED") ||
                                error.equalsIgnoreCase("VIP_ONLY_SERVICE")
                            ) {
                                // Any exception from the dialog is swallowed, so a failure there
                                // cannot stop the disconnect below.
                                try {
                                    activityCompositionRoot.getDialogFactory().showVipRequiredDialog(0);
                                } catch (Exception ignored) {}
                            }
                            AppClass.getStatusUtil().disconnectVpn();
                        }
                    }

                    // Handle connection state
                    {
                        // The 600 default does not apply in practice, because hasExtra("state")
                        // was already checked.
                        int state = intent.getIntExtra("state", 600);

                        // Track time needed to establish connection
                        if (state == 602) {
                            // A non-zero connect_start means a connection attempt is being timed.
                            // For example, a start of 10000 and a current time of 12500 logs
                            // "Connected in: 2500 ms". It is reset to 0 so later 602 broadcasts do
                            // not log again.
                            long connectStart = Preferences.getLong2("connect_start");
                            if (connectStart != 0) {
                                AppLogger.logMessage(
                                    DeviceNetworkInfoUtil.getNetworkDebugInfo(context)
                                );
                                AppLogger.logMessage(
                                    "Connected in: " +
                                    (System.currentTimeMillis() - connectStart) +
                                    " ms"
                                );
                                Preferences.putLong2(0, "connect_start");
                            }
                        }

                        // This is the second half of action_perform_reconnect: the disconnect it
                        // started has reached state 600.
                        if (state == 600 && reconnectPending) {
                            // Connect after disconnect has been completed
                            AppLogger.logMessage("onReceive: Connect after disconnect");

                            reconnectPending = false;
                            if (AppClass.vpnController != null) {
                                String typeName = appCompositionRoot
                                    .getApiPreferences()
                                    .getActiveService()
                                    .type;
                                // The controller class is compared with the active service type;
                                // for example, a WireguardController while the type is "ovpn". On
                                // a mismatch, the old controller stops listening and is replaced.
                                // initTracker then runs on whichever controller
                                // AppClass.vpnController now holds.
                                if (
                                    (AppClass.vpnController instanceof WireguardController &&
                                        !typeName.equals("wireguard")) ||
                                    (AppClass.vpnController instanceof OpenVpnController &&
                                        !typeName.equals("ovpn")) ||
                                    (AppClass.vpnController instanceof SStpController &&
                                        !typeName.equals("sstp"))
                                ) {
                                    AppClass.vpnController.stopListening();
                                    setupVpnController(MainActivity.this);
                                }
                                AppClass.vpnController.initTracker();
                            }
                        }

                        // With WireGuard, a 606 state after three or more recorded connect
                        // failures offers the protocol-change dialog. Other controllers get no
                        // dialog here.
                        if (state == 606) {
                            if (
                                AppClass.vpnController != null &&
                                AppClass.vpnController instanceof WireguardController &&
                                WireguardController.connectFailures >= 3
                            ) {
                                getAlertDialogUtil()
                                    .showDialog(PriorityDialogType.TYPE_VPN_CHANGE);
                            }
                        }
                    }
                }
            } else if (action.equals("action_perform_reconnect")) {
                AppLogger.logMessage("reconnect action");

                // If the controller is not at 600, it is disconnected and reconnectPending is set.
                // The matching state-600 broadcast above finishes the reconnect.
                if (AppClass.vpnController != null) {
                    if (AppClass.vpnController.getState() != 600) {
                        reconnectPending = true;

                        AppLogger.logMessage(
                            "reconnect state before: " + AppClass.vpnController.getState()
                        );
                        AppLogger.logMessage("reconnect Disconnect");
                        AppClass.vpnController.disconnect();
                    } else {
                        AppLogger.logMessage("reconnect connect directly");

                        // setupVpnController keeps the existing controller when its class already
                        // fits the service type, so the old one is stopped only when it was
                        // actually replaced.
                        var previousController = AppClass.vpnController;
                        setupVpnController(MainActivity.this);
                        if (AppClass.vpnController != previousController) {
                            previousController.stopListening();
                        }
                        AppClass.vpnController.initTracker();
                    }
                } else {
                    AppLogger.logMessage("reconnect setup NEW");

                    // If no controller exists even after a second setup, as with an unsupported
                    // service type, the tracker is not started.
                    setupVpnController(MainActivity.this);
                    if (AppClass.vpnController == null) {
                        setupVpnController(MainActivity.this);
                    }

                    if (AppClass.vpnController != null) {
                        AppClass.vpnController.initTracker();
                    }
                }
            } else if (action.equals("integrity_check_error")) {
                // The message is shown at once only while resumed and non-empty. Otherwise it
                // stays stored and onResume shows it.
                pendingIntegrityError = intent.getStringExtra("error");
                if (!paused && !pendingIntegrityError.isEmpty()) {
                    getAlertDialogUtil()
                        .showDialogWithMessage(
                            PriorityDialogType.TYPE_INTEGRITY_CHECK_ERROR,
                            pendingIntegrityError
                        );

                    pendingIntegrityError = "";
                }
            } else if (action.equals("show_captcha_dialog")) {
                showCaptchaDialog();
            } else if (action.equals("show_maintenance_mode_dialog")) {
                // Clears the start flag so onStart does not show the same maintenance dialog a
                // second time.
                showMaintenanceOnStart = false;
                AlertDialogUtil util = getAlertDialogUtil();
                synchronized (util) {
                    util.showDialogWithMessage(PriorityDialogType.TYPE_MAINTENANCE, "");
                }
            } else if (action.equals("updated_app_info")) {
                // The update recommendation is throttled by the timestamp it stores. On the first
                // recommendation the stored value is 0, so the difference is the full current time
                // and the dialog shows immediately.
                activityCompositionRoot.getAdsLoader().requestAd("free");

                if (
                    Preferences.getBooleanOr("update_recommended", false) &&
                    (System.currentTimeMillis() -
                        Preferences.getLong2("update_recommendation_showed")) >
                        259200000L
                ) {
                    // Show update dialog if last time displayed more than 3 days ago
                    Preferences.putLong2(
                        System.currentTimeMillis(),
                        "update_recommendation_showed"
                    );
                    getAlertDialogUtil()
                        .showDialog(PriorityDialogType.TYPE_APP_UPDATE_RECOMMENDED);
                }
            } else if (action.equals("connection_queued")) {
                activityCompositionRoot.getAdsLoader().requestAd("free");

                // A missing extra defaults to the current time, so a broadcast without a timestamp
                // still counts as a new request.
                connectionQueuedTime = intent.getLongExtra("connection_queued",
                    System.currentTimeMillis()
                );
                showFreeServerAdDialog();
            } else if (action.equals("vip_required")) {
                // A missing extra gives 0, which is never greater than lastVipRequiredTime, so no
                // dialog follows.
                vipRequiredTime = intent.getLongExtra("vip_required", 0);
                showVipRequiredDialog();
            } else if (action.equals("vpn_permission_required")) {
                // The tracker starts here only if the controller is idle at 600. The stored
                // timestamp lets onResume do the same after the permission screen returns.
                vpnPermissionRequestTime = intent.getLongExtra("vpn_permission_required",
                    System.currentTimeMillis()
                );
                if (AppClass.vpnController != null && AppClass.vpnController.getState() == 600) {
                    AppClass.vpnController.initTracker();
                }
            }
        }
    };

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity starts. The grant result is ignored.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestPermission(),
        new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {}
        }
    );

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These two request codes belong to the update flow. The outcome is recorded on
        // appUpdateManager, and onResume reads it to skip further update checks.
        if (
            requestCode == 67135 ||
            requestCode == 67136
        ) {
            if (appUpdateManager != null) {
                if (resultCode == RESULT_OK) {
                    appUpdateManager.updateStarted = true;
                } else {
                    appUpdateManager.userCancelled = true;
                }
            }
        }
    }

    /**
     * In broadcast mode the intent is limited to this package, which lets it reach the
     * not-exported connectionReceiver. Otherwise it opens MainActivity as a new task, which a
     * non-activity context needs. In both modes the action name is also the extra key holding the
     * current time: action "vip_required" yields extra vip_required=now, which onCreate and the
     * receiver read into vipRequiredTime.
     */
    public static Intent buildActionIntent(Context context, String action, boolean broadcast) {
        long timestamp = System.currentTimeMillis();
        Intent resultIntent;

        if (broadcast) {
            resultIntent = new Intent(action);
            resultIntent.setPackage(context.getPackageName());
        } else {
            resultIntent = new Intent(context, MainActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        resultIntent.putExtra(action, timestamp);

        return resultIntent;
    }

    /**
     * A new controller is created only when none exists or the current one is of a different
     * class, so an existing matching controller keeps its state. This method does not stop a
     * replaced controller; callers do that. An unknown type logs an error, shows a toast and
     * leaves AppClass.vpnController as it was.
     */
    public static void setupVpnController(Context context) {
        ApiPreferences preferences = AppClass.instance.compositionRoot.getApiPreferences();
        String type = preferences.getActiveService().type;

        switch (type) {
            case "wireguard" -> {
                if (AppClass.vpnController == null || !(AppClass.vpnController instanceof WireguardController)) {
                    AppClass.vpnController = new WireguardController(context, preferences);
                }
            }
            case "ovpn" -> {
                if (AppClass.vpnController == null || !(AppClass.vpnController instanceof OpenVpnController)) {
                    AppClass.vpnController = new OpenVpnController(context, preferences);
                }
            }
            case "sstp" -> {
                if (AppClass.vpnController == null || !(AppClass.vpnController instanceof SStpController)) {
                    AppClass.vpnController = new SStpController(context, preferences);
                }
            }
            default -> {
                AppLogger.logAppError("setupVpnController: Unsupported service type " + preferences.getActiveService().type);
                AppClass.showToast(context.getString(R.string.service_not_found));
            }
        }
    }

    /**
     * The ad dialog shows only while resumed, for a newer queued timestamp, and when
     * display_free_server_add is on. The last timestamp advances only in that case, so a request
     * that arrives while paused is retried from onResume.
     */
    public final void showFreeServerAdDialog() {
        if (!paused && connectionQueuedTime > lastConnectionQueuedTime) {
            if (Preferences.getBooleanOr("display_free_server_add", false)) {
                lastConnectionQueuedTime = connectionQueuedTime;
                DialogFactory dm = activityCompositionRoot.getDialogFactory();
                FragmentTransaction transaction = dm.fragmentManager().beginTransaction();

                String FragmentTag = AdLoadingFragment.TAG;
                // Any AdLoadingFragment already present under the tag is removed and dismissed in
                // the same transaction, so at most one is shown.
                Fragment previousFragment = dm.fragmentManager().findFragmentByTag(FragmentTag);
                if (previousFragment != null) {
                    transaction.remove(previousFragment);

                    if (previousFragment instanceof DialogFragment) {
                        ((DialogFragment) previousFragment).dismiss();
                    }
                }

                DialogFactory.showDialog(
                    new AdLoadingFragment(),
                    transaction,
                    FragmentTag
                );
            }
        }
    }

    public final void showVipRequiredDialog() {
        // While paused, the method returns before lastVipRequiredTime is updated, so the request
        // stays pending and the call in onResume shows it.
        if (vipRequiredTime > lastVipRequiredTime) {
            if (paused) {
                return;
            }
            lastVipRequiredTime = vipRequiredTime;

            new Thread(() -> runOnUiThread(() -> activityCompositionRoot.getDialogFactory().showVipRequiredDialog(0))).start();
        }
    }

    /**
     * With captcha_ready set, an open dialog only swaps its loading text for the image, and
     * otherwise a new dialog is built. With the flag unset, an open dialog is dismissed.
     */
    public final void showCaptchaDialog() {
        if (Preferences.getBoolean2("captcha_ready")) {
            CaptchaDialog dialog = CaptchaDialog.getInstance(this);
            if (dialog.dialog != null && dialog.dialog.isShowing()) {
                if (dialog.captchaImage != null) {
                    dialog.loadingView.setVisibility(View.INVISIBLE);
                    dialog.captchaImage.setVisibility(View.VISIBLE);
                    dialog.captchaImage.setImageBitmap(dialog.decodeScaledBitmap());
                }
            } else {
                long seed;
                try {
                    // If reading the device id throws, the seed falls back to 0, and the button
                    // layout then depends only on the day of the month.
                    seed = a0.a(new DeviceIdProvider().getDeviceId(dialog.context));
                } catch (Exception e) {
                    e.printStackTrace();
                    seed = 0;
                }

                // Button positions depend on the device id and the day of month
                long position = Math.abs(seed + Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                // Send and close take consecutive positions modulo 3, so they never share a slot.
                // For example, seed 40 on day 5 gives 45: send at index 0 (button1), close at
                // index 1 (button2), and button3 is left as the layout defines it.
                dialog.sendButtonIndex = (int) (position % 3);
                dialog.closeButtonIndex = (int) ((position + 1) % 3);

                View view = LayoutInflater.from(dialog.context).inflate(R.layout.dialog_captcha, null);
                view.findViewById(R.id.refresh_captcha).setOnClickListener(dialog.onRetryListener);

                // The dialog is 360 dp wide, capped at the screen width. At density 2 that is 720
                // px, or 600 px on a screen only 600 px wide.
                dialog.maxWidth = (int) Math.min(
                    Statics.dpToPx(dialog.context, 360),
                    dialog.context.getResources().getDisplayMetrics().widthPixels
                );
                ((LinearLayout.LayoutParams) view.findViewById(R.id.dialog_container).getLayoutParams()).width = dialog.maxWidth;

                // These views are stored on the shared CaptchaDialog so that a later call can
                // switch from the loading text to the image while the dialog is open.
                dialog.captchaInput = view.findViewById(R.id.captcha_input);
                dialog.loadingView = view.findViewById(R.id.getting_data_text);
                dialog.captchaImage = view.findViewById(R.id.cpic);
                dialog.captchaImage.setImageBitmap(dialog.decodeScaledBitmap());

                AlertDialog.Builder builder = new AlertDialog.Builder(dialog.context, R.style.captchaAlertDialog);
                builder.setCancelable(false);

                // Indexes 0 to 2 map to the three layout buttons. Any other value gives
                // View.NO_ID, and that button is left untouched.
                int sendButtonId =
                    dialog.sendButtonIndex == 0 ? R.id.button1
                        : dialog.sendButtonIndex == 1 ? R.id.button2
                        : dialog.sendButtonIndex == 2 ? R.id.button3
                        : View.NO_ID;
                if (sendButtonId != View.NO_ID) {
                    Button sendButton = view.findViewById(sendButtonId);
                    sendButton.setVisibility(View.VISIBLE);
                    sendButton.setText(dialog.context.getString(R.string.send));
                    sendButton.setOnClickListener(dialog.onSubmitListener);
                    // Forward focus from the input field goes to whichever slot holds the send
                    // button, which matters for D-pad and keyboard navigation.
                    view.findViewById(R.id.captcha_input).setNextFocusForwardId(sendButtonId);
                }

                int closeButtonId =
                    dialog.closeButtonIndex == 0 ? R.id.button1
                        : dialog.closeButtonIndex == 1 ? R.id.button2
                        : dialog.closeButtonIndex == 2 ? R.id.button3
                        : View.NO_ID;
                if (closeButtonId != View.NO_ID) {
                    Button closeButton = view.findViewById(closeButtonId);
                    closeButton.setVisibility(View.VISIBLE);
                    closeButton.setText(dialog.context.getString(R.string.close));
                    closeButton.setOnClickListener(dialog.onCancelListener);
                }

                builder.setView(view);
                dialog.dialog = builder.create();
                // The reference is cleared on dismiss, so the next call builds a fresh dialog
                // instead of taking the "already showing" path.
                dialog.dialog.setOnDismissListener(dismissed -> dialog.dialog = null);
                dialog.dialog.show();
            }
        } else {
            CaptchaDialog dialog = CaptchaDialog.getInstance(this);
            if (dialog.dialog != null && dialog.dialog.isShowing()) {
                dialog.dialog.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back stack is popped only while more than one entry exists. With one or none the
        // activity finishes, so the container is never left empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        isAlive = true;
        if (getIntent() != null) {
            // Timestamps from the launch intent seed the pending-request fields. A missing extra
            // gives 0, which never beats the matching "last" value, so nothing is replayed.
            vipRequiredTime = getIntent().getLongExtra("vip_required", 0);
            connectionQueuedTime = getIntent().getLongExtra("connection_queued", 0);
            vpnPermissionRequestTime = getIntent().getLongExtra("vpn_permission_required", 0);
            autoStartTime = getIntent().getLongExtra("auto_start", 0);
        }
        instance = this;
        super.onCreate(savedInstanceState);

        // Set selected language
        if (!Preferences.getString2("selected_language").equals("default") && !Preferences.getString2("selected_language").isEmpty()) {
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(AppSupportedLanguagesUtil.getSelectedLanguageCode())
            );
        }
        else {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        }

        SplashScreen.installSplashScreen(this);
        setContentView(R.layout.activity_main);

        View rootView = findViewById(R.id.main_root_view);
        navigationLineController = new NavigationLineController(rootView);

        findViewById(R.id.main_view_text).setVisibility(View.GONE);

        // Devices whose smallest width is at least 600 dp, and TVs, keep their free orientation.
        // Any failure while setting portrait is ignored.
        if (
            activityCompositionRoot
                .appRoot
                .getDeviceInfo()
                .context
                .getResources()
                .getConfiguration()
                .smallestScreenWidthDp < 600 &&
            !activityCompositionRoot.appRoot.getDeviceInfo().isAndroidTv()
        ) {
            try {
                // Keep phones in portrait orientation
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception ignored) {}
        }

        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {}
            }
        );

        // A new Settings fragment is added only when the current fragment is not Settings, so
        // repeated taps do not stack copies.
        findViewById(R.id.settings_fragment_button).setOnClickListener(view -> {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (currentFragment == null || !(currentFragment instanceof Settings)) {
                Settings settings = new Settings();
                settings.setArguments(new Bundle());
                NavigationManager.replaceFragment(
                    R.id.fragment_container,
                    MainActivity.this,
                    settings,
                    Settings.TAG
                );
            }
        });

        findViewById(R.id.connection_fragment_button).setOnClickListener(view ->
            NavigationManager.showConnectionFragment(MainActivity.this)
        );

        findViewById(R.id.locations_fragment_button).setOnClickListener(view ->
            NavigationManager.showRegionsList(MainActivity.this)
        );

        var filter = new IntentFilter();
        {
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction("action_update_connection_state");
            filter.addAction("action_perform_reconnect");
            filter.addAction("integrity_check_error");
            filter.addAction("show_captcha_dialog");
            filter.addAction("show_maintenance_mode_dialog");
            filter.addAction("updated_app_info");
            filter.addAction("connection_queued");
            filter.addAction("vip_required");
            filter.addAction("vpn_permission_required");
        }
        // Not exported, so only broadcasts from inside the app arrive; buildActionIntent sets the
        // package for this reason.
        ContextCompat.registerReceiver(this, connectionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        findViewById(R.id.bottom_navigation).setVisibility(View.GONE);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        try {
            // Unregistering first, with the error for a callback that was never registered
            // swallowed, keeps the callback from being registered twice.
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception ignored) {}

        try {
            // Removing NOT_VPN from the request lets VPN networks match as well as ordinary ones.
            connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder()
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                    .build(),
                networkCallback
            );
        } catch (Exception ignored) {}

        Statics.onActivityCreated(this);
        sendBroadcast(new Intent("notification_refresh"));

        // Register state receiver from openVPN
        if (AppClass.vpnController != null && AppClass.vpnController instanceof OpenVpnController) {
            ((OpenVpnController) AppClass.vpnController).registerStateReceiver();
        }

        // Register state listener from SSTP
        if (AppClass.vpnController != null && AppClass.vpnController instanceof SStpController) {
            SStpController controller = (SStpController) AppClass.vpnController;

            try {
                // The SSTP receiver is removed before it is re-added, so a recreated activity does
                // not deliver each state twice.
                LocalBroadcastManager.getInstance(controller.context).unregisterReceiver(controller.statusReceiver);
            } catch (Exception ignored) {}

            LocalBroadcastManager.getInstance(controller.context).registerReceiver(
                controller.statusReceiver,
                new IntentFilter("sstpConnectionState")
            );
        }

        // For WireGuard, the state is only refreshed from the controller; no receiver is
        // registered.
        if (AppClass.vpnController != null && AppClass.vpnController instanceof WireguardController) {
            AppLogger.logMessage("On create check status");
            AppClass.vpnController.refreshState();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in onCreate. A controller that is not at 600 keeps
        // listening, so an active connection is still tracked without the activity.
        super.onDestroy();
        isAlive = false;
        instance = null;

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        try {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception ignored) {}

        try {
            unregisterReceiver(connectionReceiver);
        } catch (Exception ignored) {}

        // Stop listening for VPN state while disconnected
        if (
            AppClass.vpnController != null &&
            AppClass.vpnController.getState() == 600
        ) {
            AppClass.vpnController.stopListening();
        }

        AdsLoader adsLoader = activityCompositionRoot.getAdsLoader();
        // Releases the ad receiver that onResume registered on the loader's activity.
        adsLoader.activity.unregisterReceiver(adsLoader.adEventsReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first NavigationDirection that DirectionPredicate matches for this key code is used.
        // Keys with no match go straight to the default handling.
        Optional<NavigationDirection> direction = Arrays.stream(
                NavigationDirection.values()
            )
            .filter(new DirectionPredicate(keyCode))
            .findFirst();

        if (direction.isPresent() && navigationInputListener != null) {
            int result = navigationInputListener.onNavigate(direction.get()).ordinal();
            // A result with ordinal 1 moves focus to the bottom button of the active tab (ordinals
            // 1 to 3) and consumes the key. Ordinal 2 consumes the key without moving focus, and
            // anything else falls through.
            if (result == 1) {
                // Move focus to the bottom navigation button of the selected section
                switch (navigationLineController.activeTab.ordinal()) {
                    case 1 -> navigationLineController.findView(R.id.connection_fragment_button).requestFocus();
                    case 2 -> navigationLineController.findView(R.id.locations_fragment_button).requestFocus();
                    case 3 -> navigationLineController.findView(R.id.settings_fragment_button).requestFocus();
                }
                return true;
            }
            if (result == 2) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Extras of a re-delivered intent are not read here. Pending timestamps come only from the
     * launch intent in onCreate and from broadcasts.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        // Passes the pause to the ad provider, then marks the activity paused so dialog helpers
        // defer their work.
        super.onPause();

        AdsLoader adsLoader = activityCompositionRoot.getAdsLoader();
        AdProvider provider = AdProvidersController.getInstance().provider;
        if (provider != null) {
            provider.onPause(adsLoader.activity);
        }

        paused = true;
        // installWhenReady is off while hidden; onResume turns it back on.
        appUpdateManager.installWhenReady = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        paused = false;
        // Show integrity error received while paused
        if (!pendingIntegrityError.isEmpty()) {
            // Shows an integrity message that arrived while paused, then clears it so it is shown
            // once.
            if (!pendingIntegrityError.isEmpty()) {
                getAlertDialogUtil()
                    .showDialogWithMessage(
                        PriorityDialogType.TYPE_INTEGRITY_CHECK_ERROR,
                        pendingIntegrityError
                    );

                pendingIntegrityError = "";
            }
        }

        if (appUpdateManager == null) {
            appUpdateManager = new AppUpdateManager(this);
        }

        // Check updates
        {
            appUpdateManager.installWhenReady = true;
            // Once onActivityResult has recorded a start or a cancel, this activity runs no
            // further update checks.
            if (appUpdateManager.updateStarted) {
                AppLogger.logDebug("User started update");
            } else if (appUpdateManager.userCancelled) {
                AppLogger.logDebug("Update was cancelled by user");
            } else {
                // Initialize provider if none is set yet
                if (appUpdateManager.provider == null) {
                    // Google Play services are tried first and HMS second. For HMS, an
                    // availability result of 0 is treated as usable. The provider is kept, so
                    // later resumes reuse it.
                    if (AppProvidersUtil.isGooglePlayServicesAvailable()) {
                        AppLogger.logMessage("Google services available");
                        appUpdateManager.provider = new GoogleAppUpdateProvider(
                            appUpdateManager.activityRef.get(),
                            appUpdateManager.statusListener
                        );
                    } else {
                        Activity listenerActivity = (Activity) appUpdateManager.activityRef.get();

                        if (
                            listenerActivity != null &&
                            HuaweiApiAvailability.getInstance()
                                .isHuaweiMobileServicesAvailable(listenerActivity) == 0
                        ) {
                            appUpdateManager.provider = new HuaweiAppUpdateProvider(
                                appUpdateManager.activityRef.get(),
                                appUpdateManager.statusListener
                            );

                            AppLogger.logMessage("HMS available");
                        } else {
                            AppLogger.logMessage("No update services available");
                        }
                    }
                }

                if (appUpdateManager.provider != null) {
                    appUpdateManager.provider.checkForUpdate();
                }
            }
        }

        // Open fragment on resume only if no other fragments already shown
        if (getSupportFragmentManager().getFragments().size() == 0) {
            if (AppClass.nativeLibFailed) {
                LoadErrorFragment loadErrorFragment = new LoadErrorFragment();
                loadErrorFragment.setArguments(new Bundle());
                NavigationManager.replaceFragment(
                    R.id.fragment_container,
                    this,
                    loadErrorFragment,
                    "LoadErrorFragment"
                );
            } else if (Preferences.getLong2("tsv1") == 0) {
                // Display required confirmation fragment
                IntroductionPolicyFragment policyFragment = new IntroductionPolicyFragment();
                policyFragment.setArguments(new Bundle());
                NavigationManager.replaceFragment(
                    R.id.fragment_container,
                    this,
                    policyFragment,
                    IntroductionPolicyFragment.tag
                );
            } else {
                NavigationManager.showConnectionFragment(this);
            }
        }

        // Replays VIP and ad requests that arrived while paused; each helper checks its own
        // timestamp pair.
        showVipRequiredDialog();
        showFreeServerAdDialog();

        // Disconnect and show toast after configuration expired
        {
            // Disconnects only when a VPN is up, the controller reports 602, the stored expiration
            // belongs to the current non-empty config hash, and the stored time is set and already
            // past. For example, a stored time of 5000 with the current time at 6000 disconnects.
            if (
                AppClass.vpnController != null &&
                DeviceNetworkInfoUtil.isVpnActive(this) &&
                !Statics.getConfigHash().isEmpty() &&
                Preferences.getString2("connection_expiration_config_hash")
                    .equals(Statics.getConfigHash()) &&
                Preferences.getLong2("connection_expiration_config_time") > 0 &&
                Preferences.getLong2("connection_expiration_config_time") <
                System.currentTimeMillis() &&
                AppClass.vpnController.getState() == 602
            ) {
                AppClass.vpnController.disconnect();
                AppClass.showToast(
                    getString(R.string.disconnect_after_configuration_expired)
                );
            }
        }

        // Initialize VPN tracker on permission allowed
        if (vpnPermissionRequestTime > lastVpnPermissionTime) {
            // Each permission request is consumed once. The tracker starts only if the controller
            // is still idle at 600.
            lastVpnPermissionTime = vpnPermissionRequestTime;

            if (
                AppClass.vpnController != null &&
                AppClass.vpnController.getState() == 600
            ) {
                AppClass.vpnController.initTracker();
            }
        }

        AdsLoader adsLoader = activityCompositionRoot.getAdsLoader();
        AdProvidersController adController = AdProvidersController.getInstance();
        String deviceId = adsLoader.deviceIdProvider.getDeviceId();
        Activity adsActivity = adsLoader.activity;
        // The ad controller is pointed at the loader's activity before the provider resumes.
        adController.activity = adsActivity;
        AdProvider provider = adController.provider;
        if (provider != null) {
            provider.onResume(adsActivity, deviceId);
        }
        try {
            // The ad receiver is removed before it is registered again, so repeated resumes keep a
            // single registration. onDestroy releases it.
            adsActivity.unregisterReceiver(adsLoader.adEventsReceiver);
        } catch (Exception ignored) {}
        IntentFilter adsFilter = new IntentFilter("updated_app_info");
        adsFilter.addAction("ad_module_event");
        ContextCompat.registerReceiver(
            adsActivity,
            adsLoader.adEventsReceiver,
            adsFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        );
    }

    @Override
    public void onStart() {
        super.onStart();

        // On Android 13 and later, notification permission is requested only when notifications
        // are off and POST_NOTIFICATIONS is not granted.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !((NotificationManager) AppClass.instance.getSystemService(Context.NOTIFICATION_SERVICE))
                .areNotificationsEnabled() &&
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        }

        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);

        // Set up VPN controller while VPN is active
        if (DeviceNetworkInfoUtil.isVpnActive(this)) {
            var previousController = AppClass.vpnController;
            setupVpnController(this);
            if (previousController != null && AppClass.vpnController != previousController) {
                previousController.stopListening();
            }
        }

        // A pending maintenance dialog ends onStart early, which skips auto-start, the captcha and
        // the ad request for this start.
        if (showMaintenanceOnStart) {
            showMaintenanceOnStart = false;
            AlertDialogUtil util = getAlertDialogUtil();
            synchronized (util) {
                util.showDialogWithMessage(PriorityDialogType.TYPE_MAINTENANCE, "");
            }
            return;
        }

        // Auto start connection
        if (autoStartTime > lastAutoStartTime) {
            lastAutoStartTime = autoStartTime;

            if (AppClass.vpnController == null) {
                setupVpnController(this);
            }

            if (
                AppClass.vpnController != null &&
                AppClass.vpnController.getState() == 600
            ) {
                AppClass.vpnController.initTracker();
            }
        }

        // Shows the captcha if the captcha_ready preference is set, and otherwise dismisses any
        // open captcha dialog.
        showCaptchaDialog();

        activityCompositionRoot.getAdsLoader().requestAd("free");
    }

    /**
     * Static, so it survives activity recreation. While it is true, onStart shows the maintenance
     * dialog instead of its remaining steps. The maintenance broadcast and onStart clear it.
     */
    public static boolean showMaintenanceOnStart = false;
}
