/*
 * Wraps a VpnDisconnectedListener as a Runnable so its onVpnDisconnected call can be posted or
 * scheduled; every kind value makes that same single call.
 */
package com.cylenia.vpn.utils;

public final class VpnDisconnectNotifier implements Runnable {
    public final int kind;
    public final VpnConnectStateListener.VpnDisconnectedListener listener;

    public VpnDisconnectNotifier(VpnConnectStateListener.VpnDisconnectedListener vpnDisconnectedListener, int kind) {
        this.kind = kind;
        this.listener = vpnDisconnectedListener;
    }

    @Override
    public final void run() {
        // The listener is used without a null check, so it must be non-null by the time run
        // executes.
        switch (this.kind) {
            case 0:
                this.listener.onVpnDisconnected();
                return;
            case 1:
                this.listener.onVpnDisconnected();
                return;
            default:
                this.listener.onVpnDisconnected();
                return;
        }
    }
}
