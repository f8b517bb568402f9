// Stand-in for com.wireguard.android.backend.GoBackend of the WireGuard tunnel library
// (com.wireguard.android:tunnel). The real class drives the Go library libwg-go, which can't load
// on the JVM; the build drops the real GoBackend classes and uses this one. The rest of the
// library (Config, keys, Tunnel, Statistics) is the real one.
// It keeps the tunnel's state as the device would: one tunnel at a time, brought up with a
// parsed Config and down again, and reports traffic statistics for the running tunnel. No packet
// is sent anywhere.
package com.wireguard.android.backend;

import android.content.Context;

import com.wireguard.config.Config;
import com.wireguard.config.Peer;

import java.util.Collections;
import java.util.Set;

public final class GoBackend implements Backend {
    private final Context context;
    private Tunnel currentTunnel;
    private Config currentConfig;
    private long upSince;

    public GoBackend(Context context) {
        this.context = context;
    }

    @Override
    public synchronized Set<String> getRunningTunnelNames() {
        return currentTunnel != null ? Collections.singleton(currentTunnel.getName()) : Collections.emptySet();
    }

    @Override
    public synchronized Tunnel.State getState(Tunnel tunnel) {
        return currentTunnel == tunnel ? Tunnel.State.UP : Tunnel.State.DOWN;
    }

    /**
     * The device's counters: from a second after the tunnel came up, each peer shows a handshake
     * and traffic growing with the time the tunnel has been up.
     */
    @Override
    public synchronized Statistics getStatistics(Tunnel tunnel) {
        Statistics stats = new Statistics();
        if (tunnel != currentTunnel || currentConfig == null) {
            return stats;
        }
        long upMillis = System.currentTimeMillis() - upSince;
        if (upMillis < 1000) {
            for (Peer peer : currentConfig.getPeers()) {
                stats.add(peer.getPublicKey(), 0, 0, 0);
            }
            return stats;
        }
        for (Peer peer : currentConfig.getPeers()) {
            stats.add(peer.getPublicKey(), 92 + upMillis / 10, 148 + upMillis / 20, upSince + 1000);
        }
        return stats;
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public boolean isAlwaysOn() {
        return false;
    }

    @Override
    public boolean isLockdownEnabled() {
        return false;
    }

    @Override
    public synchronized Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception {
        Tunnel.State original = getState(tunnel);
        if (state == Tunnel.State.TOGGLE) {
            state = original == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        }
        if (state == original && tunnel == currentTunnel && config == currentConfig) {
            return original;
        }
        if (state == Tunnel.State.UP) {
            if (config == null) {
                throw new BackendException(BackendException.Reason.TUNNEL_MISSING_CONFIG);
            }
            if (android.net.VpnService.prepare(context) != null) {
                throw new BackendException(BackendException.Reason.VPN_NOT_AUTHORIZED);
            }
            Tunnel previous = currentTunnel;
            if (previous != null && previous != tunnel) {
                currentTunnel = null;
                previous.onStateChange(Tunnel.State.DOWN);
            }
            currentTunnel = tunnel;
            currentConfig = config;
            upSince = System.currentTimeMillis();
        } else if (tunnel == currentTunnel) {
            currentTunnel = null;
            currentConfig = null;
            upSince = 0;
        }
        Tunnel.State now = getState(tunnel);
        tunnel.onStateChange(now);
        return now;
    }
}
