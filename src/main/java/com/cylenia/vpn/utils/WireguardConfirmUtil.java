package com.cylenia.vpn.utils;

/**
 * Starts a WireguardDataTracker for the tunnel to the given VPN network and hands its result to
 * the listener, once.
 */
public final class WireguardConfirmUtil implements WireguardDataTracker.HandshakeListener {
    public final String network;
    public final WireguardConnectionConfirmationListener listener;
    public final WireguardDataTracker dataTracker;

    public WireguardConfirmUtil(String network, WireguardConnectionConfirmationListener listener) {
        this.network = network;
        this.listener = listener;
        AppLogger.logMessage("WireguardConfirmUtil. Checking data flow to " + network);
        this.dataTracker = new WireguardDataTracker(this);
    }

    @Override
    public void onHandshakeResult(boolean success) {
        dataTracker.finished = true;
        if (listener != null) {
            listener.onListeningFinished(success);
        }
    }

    public interface WireguardConnectionConfirmationListener {
        void onListeningFinished(boolean connected);
    }
}
