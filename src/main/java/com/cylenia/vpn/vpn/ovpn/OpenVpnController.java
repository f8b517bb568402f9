/*
 * Drives OpenVPN connections: it asks for VPN permission, queues a connect request, starts a
 * background task once a config arrives, and maps OpenVPN state strings, received by local
 * broadcast or read from the service, to the app's numeric states. Each state change is
 * rebroadcast to the app's own package as action_update_connection_state. A TCP_CONNECT state
 * creates a timeout tracker that later connecting states, or a disconnect, flag as timedOut and
 * drop.
 */
package com.cylenia.vpn.vpn.ovpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.RemoteException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.fragment.RecentConnectionSaver;
import com.cylenia.vpn.items.VpnController;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.services.VpnTaskRunnable;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.FirebaseHelper;
import com.cylenia.vpn.utils.OpenVpnTimeoutTracker;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.network.ApiComms;
import com.cylenia.vpn.utils.preferences.ApiPreferences;

import de.blinkt.openvpn.core.OpenVPNService;

import java.time.Instant;

import java.util.ArrayList;

import zerahide.vpn.R;

public class OpenVpnController extends VpnController {

    /**
     * Public and mutable; handleStatus tests membership with contains, so a status must match an
     * entry exactly, case included.
     */
    public static final ArrayList<String> connectingStates = new ArrayList<>();

    // states that cancel a pending TCP_CONNECT timeout tracker
    static {
        connectingStates.add("WAIT");
        connectingStates.add("AUTH");
        connectingStates.add("GET_CONFIG");
        connectingStates.add("ASSIGN_IP");
        connectingStates.add("ADD_ROUTES");
        connectingStates.add("CONNECTED");
    }

    public final ApiPreferences preferences;
    /**
     * Null while no TCP_CONNECT is pending; only handleStatus creates a tracker, and handleStatus
     * and disconnect both clear it.
     */
    public OpenVpnTimeoutTracker timeoutTracker = null;

    public OpenVpnController(Context context, ApiPreferences preferences) {
        super(context);
        this.preferences = preferences;

        // last state kept by the OpenVPN service
        this.handleStatus(OpenVPNService.getStatus());
        // Registering here makes the receiver live from construction; registerStateReceiver
        // unregisters first, so the later call in onConfigReceived does not register it twice.
        this.registerStateReceiver();

        // clear comms config listener
        if (this.getComms() != null) this.clearComms();
    }

    @Override
    public void refreshState() {
        this.handleStatus(OpenVPNService.getStatus());
    }

    @Override
    public void initTracker() {
        super.initTracker();
        Intent intent = this.getPermissionIntent();

        // VpnService.prepare returns null once VPN permission is granted, so a non-null intent
        // means the system dialog must be shown first; the state is held at 603 and tracking does
        // not start. With no launcher registered nothing more happens.
        if (intent != null) {
            setState(603);
            if (MainActivity.activityLauncher != null) {
                try {
                    MainActivity.activityLauncher.launch(intent);
                    FirebaseHelper.logEvent();
                } catch (Exception e) {
                    AppClass.showToast(context.getString(R.string.permission_not_granted));
                    setState(607);
                    e.printStackTrace();
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    context.startActivity(launchIntent);
                }
            }
        } else {
            this.startTracking();
        }
    }

    /**
     * Does nothing when getComms returns null, which is the case for any context other than a
     * MainActivity.
     */
    public void clearComms() {
        ApiComms comms = this.getComms();
        if(comms != null){
            comms.configListener = null;
        }
    }

    @Override
    public void startTracking() {
        super.startTracking();
        setState(605);
        this.clearComms();
        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_CONNECT);
    }

    @Override
    public void disconnect() {
        // cancel the timeout tracker (if any)
        if (this.timeoutTracker != null) {
            this.timeoutTracker.timedOut = true;
            this.timeoutTracker = null;
        }

        // No deferral happens here, unlike the WireGuard controller: the tunnel is stopped and
        // stored configs are reset at once, even during a connection attempt.
        AppClass.getStatusUtil().disconnectVpn();
        Preferences.resetConfigs();
    }

    @Override
    public Intent getPermissionIntent() {
        return VpnService.prepare(context);
    }

    @Override
    public void onConfigReceived() {
        // Ignored unless the active service type is exactly "ovpn"; the receiver is registered
        // again so state broadcasts are heard even after onStop removed it.
        if (this.preferences.getActiveService().type.equals("ovpn")) {
            this.registerStateReceiver();
            // run the task in a background thread
            Thread thread = new Thread(new VpnTaskRunnable(this, 7));
            thread.start();
        }
    }

    /**
     * Hands the .ovpn text built by VpnTaskRunnable (case 7) to the engine; a config the engine
     * refuses ends the attempt with VPN_START_ERROR.
     */
    public void startOpenVpnConnectionRequested(String config, String name, String user, String password) {
        try {
            OpenVpnApi.startVpn(this.context, config, name, user, password);
        } catch (RemoteException e) {
            // Only RemoteException is caught; the RuntimeException OpenVpnApi throws on a failed
            // profile save reaches the calling thread.
            AppLogger.logMessage("OpenVpn start error: " + e.getMessage());
            this.reportError("VPN_START_ERROR");
        }
    }

    @Override
    public void onStop() {
        // State broadcasts stop reaching this controller until registerStateReceiver runs again,
        // as onConfigReceived does.
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(stateReceiver);
        this.clearComms();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void reportError(String error) {
        // Sets 600 directly, bypassing setState's logging and its 607 step, and adds the error
        // string (for example VPN_START_ERROR) as an extra on the same action setState uses.
        Statics.refreshStatus(this.context);
        this.state = 600;
        Intent intent = new Intent("action_update_connection_state");
        intent.setPackage(this.context.getPackageName());
        intent.putExtra("state", this.state);
        intent.putExtra("error", error);
        this.context.sendBroadcast(intent);
    }

    @Override
    public void setState(int state) {
        Statics.refreshStatus(this.context);

        this.state = state;
        AppLogger.logMessage("OpenVPN app status: " + VpnController.getStateName(state));
        Intent stateIntent = new Intent("action_update_connection_state");
        stateIntent.setPackage(this.context.getPackageName());
        stateIntent.putExtra("state", state);
        this.context.sendBroadcast(stateIntent);

        // A 607 is always followed by a second broadcast of 600, so listeners see both and the
        // stored state ends at 600; for example DISCONNECTED broadcasts 607, then 600.
        if (this.state == 607) this.setState(600);
    }

    public ApiComms getComms() {
        if (this.context instanceof MainActivity) {
            return ((AppClass) ((MainActivity) this.context).getApplication()).getApiComms();
        } else {
            return null;
        }
    }

    public void registerStateReceiver() {
        BroadcastReceiver receiver = this.stateReceiver;
        Context context = this.context;

        // remove receiver before registering
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        } catch (Exception e) {
            // do nothing if receiver not yet registered
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("connectionState"));
    }

    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            AppLogger.logMessage("Open vpn lib state: " + intent.getAction());
            try {
                // A broadcast without a state extra makes equals throw; the catch below swallows
                // it, so that broadcast is ignored.
                String state = intent.getStringExtra("state");

                // On CONNECTED a RecentConnectionSaver runs on its own thread, the start time is
                // stored and external_ip is set to "-" before handleStatus sets the connected
                // state.
                if (state.equals("CONNECTED")) {
                    // init once connected
                    Thread thread = new Thread(new RecentConnectionSaver());
                    thread.start();
                    Preferences.putLong2(System.currentTimeMillis(), "vpn_connection_start_time");
                    Preferences.putString2("external_ip", "-");
                }

                handleStatus(state);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Maps one OpenVPN state string to app states: CONNECTED to 602, NONETWORK to 609,
     * RECONNECTING to 608, WAIT, AUTH and GET_CONFIG to 603, DISCONNECTED to 607 then 600; any
     * other string rebroadcasts the current state. A null status throws at the first equals.
     */
    public void handleStatus(String status) {

        AppLogger.logMessage("OpenVPN lib status: " + status);
        // if status == TCP_CONNECT then start timeout tracker
        if (status.equals("TCP_CONNECT")) {
            // A repeated TCP_CONNECT flags the earlier tracker and replaces it, so one tracker at
            // most is held. Example: TCP_CONNECT, TCP_CONNECT, AUTH flags the first tracker on the
            // second call, then flags and drops the second on AUTH.
            if (this.timeoutTracker != null) {
                // mark any previous tracker as timed out
                this.timeoutTracker.timedOut = true;
            }

            this.timeoutTracker = new OpenVpnTimeoutTracker();
        }

        // in one of these states any pending TCP_CONNECT timeout is cancelled
        if (connectingStates.contains(status)) {
            if (this.timeoutTracker != null) {
                this.timeoutTracker.timedOut = true;
                this.timeoutTracker = null;
            }
        }

        switch (status) {
            case "CONNECTED":
                AppLogger.logMessage("Connected to openvpn;");
                this.setState(602);

                if (AppClass.connectionInfoTracker != null) {
                    AppClass.connectionInfoTracker.startedAt = Instant.now();
                    AppClass.connectionInfoTracker.connected = true;
                    AppClass.connectionInfoTracker.update();
                }

                // The expiry check is scheduled only when the stored expiration time lies after
                // the current time.
                long expirationTime2 = Preferences.getLong2("connection_expiration_config_time");
                if (expirationTime2 > System.currentTimeMillis()) {
                    Statics.scheduleExpiryCheck(this.context);
                }

                AppClass.instance.getApiComms().updateVpnNetworkIp();

                break;
            case "NONETWORK":
                this.setState(609);
                break;
            case "RECONNECTING":
                this.setState(608);
                break;
            case "WAIT":
                this.setState(603);
                break;
            case "AUTH":
                this.setState(603);
                break;
            case "GET_CONFIG":
                this.setState(603);
                break;
            case "DISCONNECTED":

                // clear the last state kept by the OpenVPN service
                // With the stored status emptied, a later refreshState passes "" and only
                // rebroadcasts the current state rather than replaying DISCONNECTED.
                OpenVPNService.setDefaultStatus();

                if (AppClass.connectionInfoTracker != null) {
                    AppClass.connectionInfoTracker.startedAt = Instant.now();
                    AppClass.connectionInfoTracker.update();
                }

                this.setState(607);
                AppClass.getStatusUtil().clearConnectionExpiration();
                break;
            default:
                // Other states, such as TCP_CONNECT, keep the numeric state but still refresh the
                // status and rebroadcast it.
                this.setState(this.state);
        }
    }

    @Override
    public String toString() {
        // Reads the stored ovpn_config on each call; missing or unparsable JSON shows as an empty
        // address, port 0 and an empty protocol.
        ApiOpenVpnConfig cfg = new ApiOpenVpnConfig(Preferences.getString2("ovpn_config"));
        return "OpenVpn: " + cfg.publicIp + ":" + cfg.port + " " + cfg.protocol;
    }

}
