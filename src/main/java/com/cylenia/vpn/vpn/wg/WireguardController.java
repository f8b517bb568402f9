/*
 * Drives WireGuard connections. Once VPN permission is granted it queues a connect request;
 * onConfigReceived then starts a WgConfigLoader, which builds and parses a tunnel config on a
 * background thread and passes it to a WireguardConnectionHandler. The connecting and
 * disconnectRequested flags, shared with that handler across threads, make a disconnect called
 * during an attempt wait until the attempt ends. Each state change is broadcast to the app's
 * package as action_update_connection_state.
 */
package com.cylenia.vpn.vpn.wg;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.database.items.DnsEntry;
import com.cylenia.vpn.items.VpnController;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.FirebaseHelper;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.preferences.ApiPreferences;
import com.wireguard.config.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import zerahide.vpn.R;

public class WireguardController extends VpnController {
    public final ApiPreferences preferences;
    /**
     * volatile because the loader, polling and check threads write these flags while disconnect
     * may run on another thread.
     */
    public volatile boolean connecting = false;
    public volatile boolean disconnectRequested = false;

    /**
     * Static, so it is shared by every instance; the handler resets it to 0 on a confirmed
     * connection and adds one for each failed check.
     */
    public static int connectFailures = 0;

    public WireguardController(Context context, ApiPreferences preferences) {
        super(context);
        this.preferences = preferences;
    }

    @Override
    public void refreshState() {
        // 605 and 603 are simply rebroadcast, 602 is rechecked against the device's VPN state and
        // the WireGuard backend, and any other state is left alone with no broadcast.
        if (this.state == 605 || this.state == 603) {
            this.setState(this.state);
        } else if (this.state == 602) {
            AppLogger.logMessage("Check ping status!");
            if (!DeviceNetworkInfoUtil.isVpnActive(this.context)) {
                // the state says connected but no VPN is in use
                AppLogger.logMessage("Connected. VPN not in use");
                this.setState(607);
            } else {
                if (this.state != 602) {
                    this.setState(601);
                }

                // With a VPN active, 602 stands only if the backend reports the WireGuard tunnel
                // up; otherwise 607 is set and setState follows it with 600.
                if (AppClass.getStatusUtil().isWireguardUp()) {
                    this.setState(602);
                } else {
                    this.setState(607);
                }
            }
        }
    }

    @Override
    public void initTracker() {
        super.initTracker();
        Intent intent = getPermissionIntent();

        // A non-null intent from VpnService.prepare means permission is still needed; the system
        // dialog is launched and the state held at 603 instead of tracking.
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

    @Override
    public void disconnect() {
        // while a connection attempt is running, the disconnect is deferred until it finishes
        AppLogger.logMessage("Start disconnect WG");
        // The deferred request is carried out or discarded by WireguardConnectionHandler when the
        // attempt ends; no stored config is reset on this path.
        if(connecting){
            disconnectRequested = true;
            return;
        }

        // Stored configs are reset before the tunnel is stopped, the reverse of the OpenVPN
        // controller's order.
        Preferences.resetConfigs();
        AppClass.getStatusUtil().disconnectVpn();
    }

    @Override
    public void startTracking() {
        super.startTracking();
        AppLogger.logMessage("WireguardController. Get config");
        setState(605);
        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_CONNECT);
    }

    @Override
    public Intent getPermissionIntent() {
        return VpnService.prepare(context);
    }

    @Override
    public void onConfigReceived() {

        // Acts only when the active service type is exactly "wireguard"; 603 is broadcast before
        // loading begins.
        if (this.preferences.getActiveService().type.equals("wireguard")) {
            AppLogger.logMessage("WireguardController.onConfigReceived");

            setState(603);
            final WireguardController controller = this;
            WireguardConnectionHandler handler = new WireguardConnectionHandler(controller);
            // start vpn connection process in a background thread
            new WgConfigLoader(context, handler);
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void reportError(String error) {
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
        AppLogger.logMessage("Wireguard state: " + VpnController.getStateName(state));
        this.state = state;
        Intent stateIntent = new Intent("action_update_connection_state");
        stateIntent.setPackage(this.context.getPackageName());
        stateIntent.putExtra("state", state);
        this.context.sendBroadcast(stateIntent);

        // A 607 triggers an immediate second call with 600, so the stored state ends at 600.
        if (this.state == 607) this.setState(600);
    }

    @Override
    public String toString() {
        // Built from the stored wg_config on each call; missing data shows as an empty address and
        // port 0.
        ApiWireguardConfig cfg = new ApiWireguardConfig(Preferences.getString2("wg_config"));
        return "Wireguard: " + cfg.publicIp + ":" + cfg.port;
    }

    /**
     * Constructing one does all the work: the thread starts in the constructor, and the listener
     * receives a null Config when parsing fails.
     */
    public static class WgConfigLoader {
        public WgConfigLoader(Context context, WireguardConnectionHandler listener) {
            // the loading task runs on a background thread and reports to the listener
            new Thread(() -> {
                // Builds the wg-quick text from the stored server config, the app's keys and the
                // selected DNS, and parses it. A config that does not parse is reported as null.
                ApiWireguardConfig wgConfig = new ApiWireguardConfig(Preferences.getString2("wg_config"));
                VpnConnection connection = new VpnConnection();
                connection.privateKey = wgConfig.appPrivateKey;
                connection.address = wgConfig.localIp;
                connection.publicKey = wgConfig.publicKey;
                connection.endpoint = wgConfig.publicIp + ":" + wgConfig.port;
                // All IPv4 traffic is routed through the tunnel.
                connection.allowedIps = "0.0.0.0/0";
                connection.mtu = wgConfig.mtu;
                DnsEntry dns = AppClass.getDatabase().appDao().getSelectedDnsEntry();
                // The selected DNS entry wins when its address is non-empty, and then its
                // alternate replaces dns2 as well; otherwise both servers come from wg_config.
                connection.dns = dns != null && !dns.address.isEmpty() ? dns.address : wgConfig.dns;
                connection.dns2 = dns != null && !dns.address.isEmpty() ? dns.addressAlt : wgConfig.dns2;
                String configText = connection.toString();
                // Apps the user keeps out of the VPN, as the OpenVPN profile does.
                if (!Preferences.getExcludedApps().isEmpty()) {
                    // The line is spliced in just before the [Peer] header, so it ends the
                    // [Interface] section; VpnConnection text holds "\n[Peer]" once, so only one
                    // replacement happens.
                    configText = configText.replace("\n[Peer]", "ExcludedApplications = " + Preferences.join(Preferences.getExcludedApps()) + "\n\n[Peer]");
                }
                Config config = null;
                try {
                    // Any parse exception is logged and leaves config null, which the handler
                    // turns into state 606.
                    config = Config.parse(new ByteArrayInputStream(configText.getBytes(StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    AppLogger.logMessage("WireguardController. Config error: " + e.getMessage());
                }
                listener.onConfigLoaded(connection, config);
            }).start();
        }

        public interface OnConfigLoadedListener {
            void onConfigLoaded(VpnConnection serverRequest, Config config);
        }
    }
}
