package com.cylenia.vpn.vpn;

import android.content.Context;

import androidx.work.WorkManager;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.services.ConnectionExpirationWorker;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.vpn.wg.AppTunnel;
import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.Config;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.Set;

import melvizo.osc.service.SstpVpnServiceCylenia;

/**
 * The tunnel and backend are static, so every instance shares one AppTunnel and one GoBackend.
 */
public class VpnStatusUtil {

    /**
     * volatile because DisconnectThread and VpnDisconnectCleanup write it on other threads while
     * disconnectVpn reads it.
     */
    public static volatile boolean disconnecting = false;

    public static AppTunnel tunnel;

    public static GoBackend backend;

    public final Context context;

    public VpnStatusUtil(Context context){
        this.context = context;

        // Only the first instance creates the tunnel. Its name must match the "cylenia_vpn" check
        // in isVpnConnected.
        if (tunnel == null) {
            tunnel = new AppTunnel();
            tunnel.name = "cylenia_vpn";
        }

        getBackend(); // Initialize the backend immediately
    }

    public interface WireguardStartListener {
        void onResult(boolean success);
    }

    public final void startWireguard(Config config, WireguardStartListener listener) {
        new WireguardStartThread(this, config, listener).start();
    }

    /**
     * Returns early while a disconnect is running. The flag is set by DisconnectThread and cleared
     * by VpnDisconnectCleanup.
     */
    public final synchronized void disconnectVpn() {
        if (disconnecting) {
            AppLogger.logMessage("disconnectVpn: Disconnect in progress");
            return;
        }

        new DisconnectThread(this).start();
    }

    /**
     * Returns null if the native backend cannot load. In that case it marks nativeLibFailed and
     * recreates a live MainActivity, and the next call tries again.
     */
    public final GoBackend getBackend(){
         if(backend == null){
             try{
                 backend = new GoBackend(context);
             }catch (UnsatisfiedLinkError | RuntimeException e){
                 AppLogger.logException(e);

                 AppClass.nativeLibFailed = true;
                 if(MainActivity.instance != null && MainActivity.isAlive){
                     MainActivity.instance.recreate();
                 }
             }
         }

        return backend;
    }

    public final boolean isVpnConnected(){

        boolean isVpnUp = false;

        // The backend is queried only when the device reports an active VPN interface. Otherwise
        // the result is false.
        boolean vpnInterfaceActive  = DeviceNetworkInfoUtil.isVpnActive(context);
        if(vpnInterfaceActive){
            GoBackend currentBackend = getBackend();
            AppLogger.logMessage("getTunnels: Version " + (currentBackend != null ? currentBackend.getVersion() : null));

            // Names of the tunnels currently running in the backend
            // The set holds at most one name.
            Set<String> tunnelNames = currentBackend != null ? currentBackend.getRunningTunnelNames() : null;
            if (tunnelNames != null && tunnelNames.size() != 0) {
                for(String t : tunnelNames){
                    if(t.equals("cylenia_vpn")){
                        isVpnUp = true;
                        break;
                    }
                }
            }
            // When WireGuard is not up, the other services are compared with "CONNECTED". A null
            // service yields "", which counts as not connected.
            if(!isVpnUp) {
                SstpVpnServiceCylenia sstpService = SstpVpnServiceCylenia.j;
                if(
                        OpenVPNService.getStatus().equals("CONNECTED") ||
                        (sstpService != null ? sstpService.g : "").equals("CONNECTED")
                ){
                    isVpnUp = true;
                }
            }
        }

        return isVpnUp;
    }

    public final boolean isWireguardUp(){
        boolean isVpnUp = false;
        if(getBackend() != null && tunnel != null) {
            boolean vpnInterfaceActive  = DeviceNetworkInfoUtil.isVpnActive(context);
            // This is a reference comparison with the shared tunnel instance, not a name match.
            Tunnel.State state = backend.getState(tunnel);
            isVpnUp = vpnInterfaceActive && state.equals(Tunnel.State.UP);
        }

        return isVpnUp;
    }

    /**
     * Brings every tunnel down, as disconnectVpn does (privacy revoked, SSTP stopped).
     */
    public final void reset() {
        disconnectVpn();
    }

    /**
     * The SSTP engine reported its tunnel down: as for OpenVPN, the connection expiry is cleared.
     */
    public final void onVpnDisconnected() {
        clearConnectionExpiration();
    }

    /**
     * Whether the user set an ad network order of their own. No screen of the app does, so the
     * server's order is always taken.
     */
    public final boolean hasCustomNetworkOrder() {
        return false;
    }

    public final boolean isMobileOnly() {
        return hasCustomNetworkOrder();
    }

    /**
     * The OpenVPN engine pauses its tunnel while it waits for a network; the controller then
     * reports 609.
     */
    public static boolean isVpnPaused(Context context) {
        return AppClass.vpnController != null && AppClass.vpnController.getState() == 609;
    }

    public final void clearConnectionExpiration(){

        WorkManager workManager = WorkManager.getInstance(context);
        workManager.cancelAllWorkByTag(ConnectionExpirationWorker.configHashKey);

        // Stored expiration time and hash are reset to 0 and "".
        Preferences.putLong2(0L,"connection_expiration_config_time");
        Preferences.putString2("connection_expiration_config_hash","");
    }
}
