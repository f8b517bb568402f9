/*
 * Drives the main connect screen: it chooses a layout, wires the region and connect buttons, and
 * keeps the info bar, connect button, loading ring, elapsed-time text, IP address and map in step
 * with the VPN state. State arrives from two paths: broadcasts caught by stateReceiver while the
 * fragment is resumed, and direct reads of the shared VpnController in onResume. Both paths go
 * through handleConnectionState, which maps controller codes in the 600s onto the local
 * connectionState values 1, 2, 3 and 5, which updateInfoBar and refreshUi then draw.
 * Layout-dependent work (map setup, first refresh) waits for a global layout pass, and background
 * threads hand UI changes back to the main thread.
 */
package com.cylenia.vpn.fragment;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.database.items.VpnRegion;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.common.AppActivity;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.dialogs.AlertDialogUtil;
import com.cylenia.vpn.dialogs.CaptchaDialog;
import com.cylenia.vpn.items.AvailableService;
import com.cylenia.vpn.items.VpnController;
import com.cylenia.vpn.services.VpnTaskRunnable;
import com.cylenia.vpn.services.WireguardService;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.ErrorHelper;
import com.cylenia.vpn.utils.MapViewController;
import com.cylenia.vpn.utils.NavigationManager;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.TimeCounter;
import com.cylenia.vpn.utils.networktest.PointPing;
import com.cylenia.vpn.vpn.ovpn.ApiOpenVpnConfig;
import com.cylenia.vpn.vpn.sstp.ApiSstpConfig;
import com.cylenia.vpn.vpn.wg.ApiWireguardConfig;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.ArrayList;
import java.util.Optional;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import zerahide.vpn.R;

/**
 * A broadcast receiver is registered in onResume and removed in onPause, so state updates are only
 * received while the fragment is in the foreground.
 */
public class ConnectionFragment extends AppFragment {

    public static final String TAG = Statics.getTag("");

    public View rootView;

    public MapViewController mapViewController;

    public Thread loadingThread = null;
    /**
     * Set true by the loading thread once it starts running and cleared by stopLoadingAnimation;
     * startLoadingAnimation returns early while it is true.
     */
    public boolean loadingRunning = false;

    /**
     * Declared here but never read or written in this class.
     */
    public List<VpnRegion> serviceList = null;

    /**
     * Local UI state read by the click handler, refreshUi, updateInfoBar and updateIpAddress: 1
     * shows the unprotected text, 2 connecting, 5 downloading configuration, 3 protected; starts
     * at 1.
     */
    public int connectionState = 1;

    /**
     * Last ping in milliseconds, or -1 when not known; reset to -1 for every controller state
     * except 602.
     */
    public long pingTime = -1;

    /**
     * One-shot listener that waits for the first layout so the map and UI are built with measured
     * view sizes.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (getActivity() == null) return;
            // Removing itself first stops later layout passes from rebuilding the map over and
            // over.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            refreshUi();
            initMapView();
            rootView.postDelayed(new UiTaskRunnable(ConnectionFragment.this, 1), 300);
        }
    };

    public Timer connectedTimer = null;

    /**
     * Handles four actions: connectivity changes trigger a ping, state updates feed
     * handleConnectionState or the error path, an external IP update refreshes the address, and a
     * regions update rebuilds the UI and map.
     */
    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                // A ping is only sent while a VPN is active; it runs on its own thread and reports
                // back through pingListener.
                if (DeviceNetworkInfoUtil.isVpnActive(requireContext())) {
                    PointPing pointPing = new PointPing(Preferences.getString2("vpn_network_ip"), pingListener);
                    Thread t = new Thread(new VpnTaskRunnable(pointPing, 6));
                    t.start();
                }
            } else if (action.equals("action_update_connection_state")) {
                if (intent.hasExtra("state")) {
                    // The error path handles the failure directly and never calls
                    // handleConnectionState for this broadcast.
                    if (intent.hasExtra("error")) {
                        // Used as the error code when the extra is present but null, so the code
                        // below never compares a null string.
                        String error = "LIB_VPN_ERROR";
                        if (intent.getStringExtra("error") != null) error = intent.getStringExtra("error");
                        AppLogger.logMessage("Vpn error " + error);
                        connectionState = 1;
                        stopLoadingAnimation();
                        // Four error codes skip the toast here; any other code is turned into a
                        // message by ErrorHelper.
                        if (!error.equalsIgnoreCase("INVALID_REPLY_ID") && !error.equalsIgnoreCase("VIP_SUBSCRIPTION_REQUIRED") && !error.equalsIgnoreCase("VIP_ONLY_SERVICE") && !error.equalsIgnoreCase("APP_VERSION_TOO_OLD")) {
                            AppClass.showToast(ErrorHelper.getErrorMessage(requireActivity(), error));
                        }
                        refreshUi();
                        updateInfoBar(connectionState);
                        rootView.postDelayed(new ConnectionUpdateTask(ConnectionFragment.this, 3), 300);
                    } else {
                        // If the int extra is missing, 600 is used as the state.
                        int state = intent.getIntExtra("state", 600);
                        handleConnectionState(state);
                    }
                }
            } else if (action.equals("external_ip_updated")) {
                Preferences.getString2("external_ip");
                updateIpAddress();
            } else if (action.equals("updated_regions_list")) {
                refreshUi();
                initMapView();
            }
        }
    };

    /**
     * Receives ping results from the PointPing started in stateReceiver.
     */
    public final FragmentEventListener pingListener = new FragmentEventListener(this);

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, so the context used below is
        // always non-null.
        Context context = requireActivity();

        int height = getResources().getDisplayMetrics().heightPixels;
        float density = context.getResources().getDisplayMetrics().density;
        // Converts the screen height to dp. For example, 2340 px at density 3.0 gives 780 dp,
        // which is above 580, so the non-scrolling layout is used; shorter screens get the
        // scrolling layout unless isDeviceInfoEnabled() returns true.
        float dpHeight = height / density;

        if (dpHeight > 580 || isDeviceInfoEnabled()) {
            rootView = inflater.inflate(R.layout.fragment_connection, null, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_connection_scroll, null, false);
        }
        rootView.findViewById(R.id.region_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logMessage("Regions button click");
                NavigationManager.showRegionsList((AppCompatActivity) requireActivity());
            }
        });

        rootView.findViewById(R.id.connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logMessage("Connect button click");
                // Open dialogs are closed through the activity's static instance; when that
                // instance is null this step is skipped and the connection logic still runs.
                AppActivity activity = MainActivity.instance;
                if (activity != null) {
                    // Close any dialogs that are still open before changing the connection
                    AlertDialogUtil util = activity.getAlertDialogUtil();
                    util.dialogFactory.removeDialog("priority_dialog");
                    Dialog shownDialog = util.dialog;
                    if (shownDialog != null && shownDialog.isShowing()) {
                        // The exception from dismiss is swallowed so a failed dismiss cannot stop
                        // the connect click from being handled.
                        try {
                            util.dialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                    CaptchaDialog captchaDialog = CaptchaDialog.getInstance(activity);
                    Dialog captcha = captchaDialog.dialog;
                    if (captcha != null && captcha.isShowing()) {
                        captchaDialog.dialog.dismiss();
                    }
                }
                // In states 2, 5 and 3 a tap disconnects: any pending config request tagged with
                // the stored id is cancelled and the id is cleared before disconnect, so a late
                // reply does not go unnoticed. An empty id skips the cancel.
                if (connectionState == 2 || connectionState == 5 || connectionState == 3) {
                    String requestId = Preferences.getString2("config_request_id");
                    if (!requestId.isEmpty()) {
                        AppClass.instance.getRequestQueue().cancelAll(requestId);
                    }
                    Preferences.putString2("config_request_id", "");
                    if (getVpnController() != null) {
                        getVpnController().disconnect();
                    }
                    return;
                } else if (connectionState == 1) {
                    MainActivity.setupVpnController(requireContext());
                    new Thread(new ConnectionUpdateTask(ConnectionFragment.this, 5)).start();
                    return;
                }
            }
        });

        VpnController controller = AppClass.vpnController;
        // When the view is created while the controller already reports 602, all five transition
        // types on the button wrapper are turned off, so the connected layout is applied without
        // animated transitions.
        if (controller != null && controller.getState() == 602) {
            ((LinearLayout) rootView.findViewById(R.id.connect_button_wrap)).getLayoutTransition().disableTransitionType(LayoutTransition.APPEARING);
            ((LinearLayout) rootView.findViewById(R.id.connect_button_wrap)).getLayoutTransition().disableTransitionType(LayoutTransition.CHANGE_APPEARING);
            ((LinearLayout) rootView.findViewById(R.id.connect_button_wrap)).getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
            ((LinearLayout) rootView.findViewById(R.id.connect_button_wrap)).getLayoutTransition().disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
            ((LinearLayout) rootView.findViewById(R.id.connect_button_wrap)).getLayoutTransition().disableTransitionType(LayoutTransition.DISAPPEARING);
        }

        // The map and first UI refresh wait for layoutListener.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        Statics.setStatusBarColor(requireActivity(), R.color.gray_0, true);
        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that exception is swallowed here.
        try {
            requireActivity().unregisterReceiver(stateReceiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Removes the layout listener in case it never fired, so it cannot run against a destroyed
        // view.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

        if (getVpnController() != null) {
            // Controller updates are paused here and resumed in onResume.
            getVpnController().pauseUpdates();
        }
        // Stops the once-a-second time updates so they do not keep running after the view is gone.
        if (connectedTimer != null) {
            connectedTimer.cancel();
            connectedTimer.purge();
        }
        stopLoadingAnimation();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The saved ping is looked up under a key built from the current VPN network IP and kept
        // only if PositiveLongPredicate accepts it; otherwise pingTime becomes -1.
        pingTime = Optional.of(Preferences.getLong2("ping_time_" + Preferences.getString2("vpn_network_ip")))
                .filter(new PositiveLongPredicate())
                .orElse(-1L);

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("action_update_connection_state");
        filter.addAction("external_ip_updated");
        filter.addAction("updated_regions_list");
        // Registered as not exported, so only broadcasts from within the app reach this receiver.
        ContextCompat.registerReceiver(requireActivity(), stateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        refreshUi();

        // Sent with an explicit package so only this app's receivers get the tile update request.
        Intent intent = new Intent("action_update_tile");
        intent.setPackage(requireActivity().getPackageName());
        requireActivity().sendBroadcast(intent);

        // Once the map container has been laid out, the existing map controller is pointed at the
        // new container and map views, and its transition listener is attached, before the map is
        // rebuilt.
        rootView.findViewById(R.id.map_container).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isDetachedOrUnavailable()) return;
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mapViewController != null) {
                    RelativeLayout container = rootView.findViewById(R.id.map_container);
                    RelativeLayout mapLayout = rootView.findViewById(R.id.movable_map);
                    mapViewController.outerLayout = container;
                    mapViewController.mapLayout = mapLayout;
                    mapLayout.getLayoutTransition().addTransitionListener(mapViewController.transitionListener);
                    initMapView();
                }
            }
        });

        // Reads the controller's current state directly, so a state change that happened while the
        // receiver was unregistered is still shown.
        if (getVpnController() != null) {
            getVpnController().resumeUpdates();
            handleConnectionState(getVpnController().getState());
        }
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initMapView();
        refreshUi();
    }

    /**
     * Draws the info bar, logo, status bar colour and connected-info row for local states 3, 2/5
     * and 1; any other value leaves the UI untouched. Every handled case also rebuilds the map.
     */
    public final void updateInfoBar(int state) {
        if (isDetachedOrUnavailable()) return;
        switch (state) {
            case 3:
                rootView.findViewById(R.id.info_bar).setBackgroundResource(R.drawable.blue_rounded_16dp_background);
                ((ImageView) rootView.findViewById(R.id.info_bar_icon)).setImageResource(R.drawable.shield_protected);
                ((TextView) rootView.findViewById(R.id.info_bar_text)).setText(getString(R.string.protected_status));
                ((TextView) rootView.findViewById(R.id.info_bar_text)).setTextColor(getResources().getColor(R.color.info_text_color, requireContext().getTheme()));
                rootView.findViewById(R.id.cylenia_icon).setVisibility(View.VISIBLE);
                Statics.setStatusBarColor(requireActivity(), R.color.secondary_50, false);
                initMapView();
                // Only the protected state shows the ping/time row and starts the time counter.
                setConnectedInfoVisible(true);
                break;
            case 2:
            case 5:
                rootView.findViewById(R.id.info_bar).setBackgroundResource(R.drawable.white_rounded_16dp_background);
                ((ImageView) rootView.findViewById(R.id.info_bar_icon)).setImageResource(R.drawable.loading_icon);
                ((TextView) rootView.findViewById(R.id.info_bar_text)).setText((state == 2) ? getString(R.string.connecting) : getString(R.string.downloading_configuration));
                ((TextView) rootView.findViewById(R.id.info_bar_text)).setTextColor(getResources().getColor(R.color.gray_60, requireContext().getTheme()));
                rootView.findViewById(R.id.cylenia_icon).setVisibility(View.GONE);
                Statics.setStatusBarColor(requireActivity(), R.color.gray_0, true);
                initMapView();
                setConnectedInfoVisible(false);
                break;
            case 1:
                rootView.findViewById(R.id.info_bar).setBackgroundResource(R.drawable.white_rounded_16dp_background);
                ((ImageView) rootView.findViewById(R.id.info_bar_icon)).setImageResource(R.drawable.shield_unprotected);
                ((TextView) rootView.findViewById(R.id.info_bar_text)).setText(getString(R.string.unprotected));
                ((TextView) rootView.findViewById(R.id.info_bar_text)).setTextColor(getResources().getColor(R.color.gray_60, requireContext().getTheme()));
                rootView.findViewById(R.id.cylenia_icon).setVisibility(View.GONE);
                Statics.setStatusBarColor(requireActivity(), R.color.gray_0, true);
                initMapView();
                setConnectedInfoVisible(false);
                break;
            default:
                break;
        }
    }

    /**
     * Creates the map controller once, on first use, from the current views; every call then
     * starts ConnectionUpdateTask mode 1 on a new thread.
     */
    public final void initMapView() {
        if (isDetachedOrUnavailable()) return;
        if (mapViewController == null) {
            RelativeLayout container = rootView.findViewById(R.id.map_container);
            RelativeLayout mapLayout = rootView.findViewById(R.id.movable_map);
            mapViewController = new MapViewController(requireActivity(), container, mapLayout);
        }
        new Thread(new ConnectionUpdateTask(this, 1)).start();
    }

    /**
     * Creates the shared controller on demand, so callers get AppClass.vpnController after setup
     * has been attempted.
     */
    public final VpnController getVpnController() {
        if (AppClass.vpnController == null) {
            MainActivity.setupVpnController(requireActivity());
        }
        return AppClass.vpnController;
    }

    /**
     * Works out the shown address: a stored nonzero "mipa" number is used first, then the publicIp
     * of the selected service's saved config; a service type other than wireguard, ovpn or sstp
     * leaves it empty.
     */
    public final void updateIpAddress() {
        String ip = "";
        if (Preferences.getLong2("mipa") != 0) {
            // The address is stored as a single number; split it into its four octets
            long ipAddressLong = Preferences.getLong2("mipa");
            int[] ipAddress = new int[4];
            // Takes octets from the lowest byte up. For example, 3232235777 gives 1, then 1, then
            // 168, then 192, stored from index 3 back to 0, which produces 192.168.1.1.
            for (int i = 3; i >= 0; i--) {
                ipAddress[i] = (int) (ipAddressLong % 256);
                ipAddressLong /= 256;
            }
            ip = String.format("%d.%d.%d.%d", ipAddress[0], ipAddress[1], ipAddress[2], ipAddress[3]);
        }
        if (ip.isEmpty()) {
            // Fall back to the address from the active service's config
            AvailableService service = Preferences.getSelectedService();
            if (service.type.equals("wireguard")) {
                ip = new ApiWireguardConfig(Preferences.getString2("wg_config")).publicIp;
            } else if (service.type.equals("ovpn")) {
                ip = new ApiOpenVpnConfig(Preferences.getString2("ovpn_config")).publicIp;
            } else if (service.type.equals("sstp")) {
                ip = new ApiSstpConfig(Preferences.getString2("sstp_config")).publicIp;
            }
        }

        // The address is only shown in state 3; any other state shows "-".
        if (connectionState == 3) {
            // A string shorter than three characters, such as an empty one, counts as no address
            // yet, so the searching icon is shown in its place.
            if (ip.length() < 3) {
                rootView.findViewById(R.id.looking_for_ip_icon).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.info_bar_ip_address).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.looking_for_ip_icon).setVisibility(View.GONE);
                rootView.findViewById(R.id.info_bar_ip_address).setVisibility(View.VISIBLE);
            }
            ((TextView) rootView.findViewById(R.id.info_bar_ip_address)).setText((connectionState == 3) ? ip : "-");
        } else {
            ((TextView) rootView.findViewById(R.id.info_bar_ip_address)).setText("-");
        }
    }

    /**
     * Shows the last ping to the VPN network (pingTime, -1 when unknown) beside the connection
     * info.
     */
    public final void updatePingView() {
        if (isDetachedOrUnavailable()) return;
        View view = rootView.findViewById(R.id.info_bar_additional_info);
        // The instanceof check leaves layouts where this view is not a TextView unchanged. For
        // example, pingTime 42 shows "42 ms", while -1 or 0 shows an empty string.
        if (view instanceof TextView) {
            ((TextView) view).setText(pingTime > 0 ? pingTime + " ms" : "");
        }
    }

    /**
     * Showing the row also restarts the once-a-second time counter.
     */
    public final void setConnectedInfoVisible(boolean visible) {
        if (isDetachedOrUnavailable()) return;
        rootView.findViewById(R.id.info_bar_additional_info).setVisibility(visible ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.connected_time_text).setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // Any earlier timer is cancelled first, so only one counter updates the text.
            if (connectedTimer != null) {
                connectedTimer.cancel();
                connectedTimer.purge();
            }
            connectedTimer = new Timer();
            // Runs with no delay and then every 1000 ms on the Timer's own thread; the formatted
            // text is passed to the main thread through UiUpdateRunnable.
            connectedTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (isDetachedOrUnavailable()) return;
                    long time = Preferences.getLong2("connection_expiration_config_time");

                    long stateTime = Preferences.getLong2("vpn_connection_start_time");
                    long currentTime = System.currentTimeMillis();

                    // diff stays 0 when a limit has already expired or neither time is set. For
                    // example, a limit 90000 ms ahead gives 90000 (time remaining), while a start
                    // 5000 ms ago with no limit gives 5000 (time elapsed).
                    long diff = 0;
                    if (time > 0) {   // Have a usage time limit
                        if (time > currentTime) {   // Remaining time
                            diff = Math.max(0, time - currentTime);
                        }
                    } else if (stateTime != 0) {   // Unlimited usage time
                        diff = Math.max(0, currentTime - stateTime);
                    }

                    String timeString = TimeCounter.formatDuration(diff);
                    Statics.runOnMainThread(new UiUpdateRunnable(0, ConnectionFragment.this, timeString));
                }
            }, 0, 1000);
        }
    }

    /**
     * Undoes startLoadingAnimation: stops the rotation, signals the level thread, clears the ring
     * image and lowers loadingRunning so the animation can be started again. Unlike the other UI
     * methods it has no detached check and needs rootView to be set.
     */
    public final void stopLoadingAnimation() {
        rootView.findViewById(R.id.connect_loading_view).clearAnimation();
        if (loadingThread != null) {
            loadingThread.interrupt();
        }
        ((ImageView) rootView.findViewById(R.id.connect_loading_view)).setImageLevel(0);
        ((ImageView) rootView.findViewById(R.id.connect_loading_view)).setImageDrawable(null);
        loadingRunning = false;
    }

    public final void startLoadingAnimation() {
        if (loadingRunning) return;
        if (isDetachedOrUnavailable()) return;
        final ImageView view = rootView.findViewById(R.id.connect_loading_view);
        view.setImageDrawable(getResources().getDrawable(R.drawable.loading_indicator_ring, requireActivity().getTheme()));

        // A full turn around the view's centre every 1500 ms, repeating without end; the overshoot
        // interpolator makes each turn swing past the end point.
        RotateAnimation rorate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rorate.setDuration(1500);
        rorate.setRepeatCount(Animation.INFINITE);
        rorate.setRepeatMode(Animation.RESTART);
        rorate.setInterpolator(new OvershootInterpolator());

        Statics.runOnMainThread(() -> {
            if (!isDetachedOrUnavailable()) view.startAnimation(rorate);
        });

        loadingThread = new Thread() {
            // A separate flag is kept because a caught InterruptedException from sleep clears the
            // thread's interrupt status; this field stays set, so the loop still sees the stop
            // request.
            boolean interrupted = false;

            @Override
            public void interrupt() {
                super.interrupt();
                interrupted = true;
            }

            @Override
            public void run() {
                if (isDetachedOrUnavailable()) return;
                loadingRunning = true;
                // Steps the image level from 0 to 4150 in steps of 50, which is 84 steps with a 10
                // ms sleep each, about 840 ms plus the posting time; the loop then ends while the
                // rotation keeps going.
                for (int i = 0; i < 4200; i += 50) {
                    if (interrupted) {
                        // On interruption the final view update is posted to the main looper and
                        // the loop ends.
                        new Handler(Looper.getMainLooper()).post(new UiTaskRunnable(view, 2));
                        return;
                    }
                    Statics.runOnMainThread(new ImageLevelRunnable(ConnectionFragment.this, view, i));

                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        loadingThread.start();
    }

    /**
     * Maps a controller code onto local state and UI. 601, 603 and 609 mean connecting; 605
     * downloading; 602 connected, which also requests the VPN network IP; 604 and 607 not
     * connected. 610 only starts the ring, 608 sets state 2 and shows a toast without redrawing
     * the bar, 606 shows a toast and stops the ring without changing state, and 600 only clears
     * notifications.
     */
    public final void handleConnectionState(int state) {
        if (state != 602) {
            pingTime = -1;
        }
        switch (state) {
            case 601:
            case 603:
            case 609:
                connectionState = 2;
                startLoadingAnimation();
                updateInfoBar(connectionState);
                break;
            case 610:
                startLoadingAnimation();
                break;
            case 605:
                connectionState = 5;
                startLoadingAnimation();
                updateInfoBar(connectionState);
                break;
            case 607:
                connectionState = 1;

                stopLoadingAnimation();
                updateInfoBar(connectionState);
                ((NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
                break;
            case 602:
                AppClass.instance.getApiComms().updateVpnNetworkIp();
                connectionState = 3;
                updateInfoBar(connectionState);
                stopLoadingAnimation();
                break;
            case 600:
                // Clear notifications only when no VPN service is still running
                if (!WireguardService.isRunning && !OpenVPNService.isRunning && requireActivity() != null) {
                    ((NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
                }
                break;
            case 608:
                connectionState = 2;

                AppClass.showToast(getString(R.string.reconnecting));
                break;
            case 606:
                AppClass.showToast(getString(R.string.cannot_connect_to_vpn));

                stopLoadingAnimation();
                break;
            case 604:
                connectionState = 1;

                stopLoadingAnimation();
                updateInfoBar(connectionState);
                break;
        }
        // Posted for every state, including codes that match no case, so ConnectionUpdateTask mode
        // 2 always runs on the main thread after a state change.
        new Handler(Looper.getMainLooper()).post(new ConnectionUpdateTask(this, 2));
    }

    /**
     * Sets the connect button style from state 3 versus any other state, starts
     * ConnectionUpdateTask mode 0 on a new thread, and then redraws the IP address.
     */
    public final void refreshUi() {
        if (isDetachedOrUnavailable()) return;
        rootView.findViewById(R.id.connect).setBackgroundResource((connectionState == 3) ? R.drawable.connection_button_connected_selector : R.drawable.connection_button_not_connected_selector);
        new Thread(new ConnectionUpdateTask(this, 0)).start();

        Preferences.getString2("external_ip");
        updateIpAddress();
    }
}
