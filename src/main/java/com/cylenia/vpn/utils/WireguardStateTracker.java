package com.cylenia.vpn.utils;

import com.cylenia.vpn.vpn.VpnStatusUtil;

/**
 * Watches the WireGuard tunnel while WireguardService runs. WireguardStateWatcher (kind 0) polls
 * tunnel.isWireguardUp() until the tunnel goes down or stopped is set, then tells the listener.
 */
public final class WireguardStateTracker {
    public final VpnStatusUtil tunnel;
    public final WireguardDisconnectedListener disconnectedListener;
    public volatile boolean running = false;
    public volatile boolean stopped = false;

    public WireguardStateTracker(VpnStatusUtil statusUtil, WireguardDisconnectedListener listener) {
        this.tunnel = statusUtil;
        this.disconnectedListener = listener;
    }

    public interface WireguardDisconnectedListener {
        void onWireguardDisconnected();
    }
}
