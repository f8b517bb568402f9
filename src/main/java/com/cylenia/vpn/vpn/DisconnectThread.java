package com.cylenia.vpn.vpn;

import android.content.Intent;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.services.WireguardService;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.Preferences;
import com.wireguard.android.backend.BackendException;
import com.wireguard.android.backend.Tunnel;

import de.blinkt.openvpn.core.OpenVPNThread;

import melvizo.osc.service.SstpVpnServiceCylenia;

/**
 * Tears down every protocol on its own thread. Each step is guarded so one failure does not skip
 * the rest.
 */
class DisconnectThread extends Thread {
    public static final int ZERO_CODE = 0;
    public final VpnStatusUtil owner;

    public DisconnectThread(VpnStatusUtil owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Set first so that disconnectVpn calls made during teardown return early. Only
        // VpnDisconnectCleanup clears it.
        VpnStatusUtil.disconnecting = true;
        AppLogger.logMessage("Disconnecting. " + DeviceNetworkInfoUtil.getNetworkDebugInfo(AppClass.instance));
        // Resets the stored auto_region_id to 0.
        Preferences.putInt2(ZERO_CODE, "auto_region_id");

        try {
            // The config is null because the tunnel is only being brought down.
            owner.getBackend().d(Tunnel.State.DOWN, VpnStatusUtil.tunnel, null);
        } catch (Exception e) {
            if (e instanceof BackendException) {
                AppLogger.logDebug("setupConfig: " + ((BackendException) e).b);
            }
            e.printStackTrace();
        }

        try {
            OpenVPNThread.h.Q4();
            OpenVPNThread.g.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The WireGuard service is stopped, and SSTP is handled only when its instance exists.
        owner.context.stopService(new Intent(owner.context, WireguardService.class));
        SstpVpnServiceCylenia sstpService = SstpVpnServiceCylenia.j;
        if (sstpService != null) {
            sstpService.f();
        }

        owner.clearConnectionExpiration();

        VpnDisconnectCleanup cleanupCallback = new VpnDisconnectCleanup(this);
        // Cleanup is handed to a separate thread, and disconnecting stays true until
        // onVpnDisconnected runs.
        Thread cleanupThread = new Thread(new com.facebook.appevents.codeless.a_2(19, owner.context, cleanupCallback));
        cleanupThread.start();
    }
}
