package com.cylenia.vpn.utils;

import com.cylenia.vpn.services.VpnTaskRunnable;

/**
 * Confirms that traffic flows through a fresh WireGuard tunnel: VpnTaskRunnable (task 4) polls
 * the tunnel statistics for up to 8 s and reports whether both directions carried data.
 */
public final class WireguardDataTracker {
    public volatile boolean finished = false;
    public final HandshakeListener handshakeListener;

    public WireguardDataTracker(HandshakeListener handshakeListener) {
        this.handshakeListener = handshakeListener;
        new Thread(new VpnTaskRunnable(this, 4)).start();
    }

    public interface HandshakeListener {
        void onHandshakeResult(boolean success);
    }
}
