package com.cylenia.vpn.utils;

/**
 * Callbacks for the waits around a tunnel: the VPN interface coming up after a start, and going
 * down after a disconnect.
 */
public interface VpnConnectStateListener {

    interface VpnStartedListener {
        void onVpnStarted(boolean started);
    }

    interface VpnDisconnectedListener {
        void onVpnDisconnected();
    }
}
