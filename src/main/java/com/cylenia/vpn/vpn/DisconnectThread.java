/*
 * Tears down the VPN connections on a background thread. It marks a disconnect in progress, resets
 * the stored auto region id to 0, brings the WireGuard tunnel down, stops OpenVPN and the
 * WireGuard service, and clears the connection expiry. It then waits for the VPN interface to
 * disappear. Finally it hands a VpnDisconnectCleanup, whose onVpnDisconnected clears the
 * in-progress flag, to a notifier posted on the main thread.
 */
package com.cylenia.vpn.vpn;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.services.WireguardService;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.VpnDisconnectNotifier;
import com.wireguard.android.backend.BackendException;
import com.wireguard.android.backend.Tunnel;

import de.blinkt.openvpn.core.OpenVPNThread;

import melvizo.osc.service.SstpVpnServiceCylenia;

class DisconnectThread extends Thread {
    public static final int ZERO_CODE = 0;
    public final VpnStatusUtil owner;

    public DisconnectThread(VpnStatusUtil owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Set first, so VpnStatusUtil.disconnectVpn rejects repeat requests while this teardown
        // runs.
        VpnStatusUtil.disconnecting = true;
        AppLogger.logMessage("Disconnecting. " + DeviceNetworkInfoUtil.getNetworkDebugInfo(AppClass.instance));
        Preferences.putInt2(ZERO_CODE, "auto_region_id");

        // DOWN is requested with a null config. If getBackend returned null after a native library
        // failure, the resulting exception is caught here and the teardown goes on.
        try {
            owner.getBackend().setState(VpnStatusUtil.tunnel, Tunnel.State.DOWN, null);
        } catch (Exception e) {
            if (e instanceof BackendException) {
                AppLogger.logDebug("setupConfig: " + ((BackendException) e).getReason());
            }
            e.printStackTrace();
        }

        try {
            OpenVPNThread.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

        owner.context.stopService(new Intent(owner.context, WireguardService.class));
        SstpVpnServiceCylenia sstpService = SstpVpnServiceCylenia.j;
        if (sstpService != null) {
            sstpService.f();
        }

        owner.clearConnectionExpiration();

        VpnDisconnectCleanup cleanupCallback = new VpnDisconnectCleanup(this);
        Thread cleanupThread = new Thread(() -> {
            // Waits up to 5 s for the VPN interface to go down, then runs the cleanup on the main
            // thread.
            long start = System.currentTimeMillis();
            // Polls every 100 ms for at most 5000 ms; an interface that drops after 1.2 s ends the
            // wait after about 12 checks. An interrupt stops the wait early, but the cleanup is
            // posted in either case.
            while (DeviceNetworkInfoUtil.isVpnActive(owner.context) && System.currentTimeMillis() - start < 5000) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    break;
                }
            }
            new Handler(Looper.getMainLooper()).post(new VpnDisconnectNotifier(cleanupCallback, 0));
        });
        cleanupThread.start();
    }
}
