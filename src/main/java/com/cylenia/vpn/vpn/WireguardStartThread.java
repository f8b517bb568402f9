/*
 * Starts the WireGuard tunnel on a background thread after stopping OpenVPN, then reports to the
 * listener whether the backend ended in the UP state.
 */
package com.cylenia.vpn.vpn;

import com.cylenia.vpn.utils.AppLogger;
import com.wireguard.android.backend.BackendException;
import com.wireguard.android.backend.Tunnel;

import de.blinkt.openvpn.core.OpenVPNThread;

class WireguardStartThread extends Thread {
    public final VpnStatusUtil owner;
    public final com.wireguard.config.Config config;  // Using fully qualified Config
    public final VpnStatusUtil.WireguardStartListener listener;

    public WireguardStartThread(VpnStatusUtil owner, com.wireguard.config.Config config, VpnStatusUtil.WireguardStartListener listener) {
        this.owner = owner;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            // OpenVPN is stopped first, and a failure there is only printed, so the WireGuard
            // start still runs.
            OpenVPNThread.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean success = false;
        try {
            // Success requires the returned state to equal UP; any exception, including one from a
            // null backend, leaves it false.
            success = owner.getBackend().setState(VpnStatusUtil.tunnel, Tunnel.State.UP, config).equals(Tunnel.State.UP);
        } catch (Exception e) {
            AppLogger.logMessage("Start wireguard exception " + e.getMessage() + " " + e.getLocalizedMessage());
            if (e instanceof BackendException) {
                AppLogger.logMessage("Start wireguard exception " + ((BackendException) e).getReason());
            }
            e.printStackTrace();
        }

        if (listener != null) {
            // Called on this worker thread, not the main thread, so a listener that touches views
            // must switch threads itself.
            listener.onResult(success);
        }
    }
}
