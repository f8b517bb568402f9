package com.cylenia.vpn.items;

import android.content.Intent;

/**
 * What every VPN controller offers to the app. VpnController holds the defaults; the WireGuard,
 * OpenVPN and SSTP controllers override the parts their protocol needs.
 */
public interface VpnControllerInterface {
    int STATE_IDLE = 600;
    int STATE_CHECKING_STATUS = 601;
    int STATE_CONNECTED = 602;
    int STATE_CONNECTING = 603;
    int STATE_PERMISSION_NOT_GRANTED = 604;
    int STATE_GET_CONFIG_FROM_SERVER = 605;
    int STATE_CONNECTION_FAILED = 606;
    int STATE_DISCONNECTED = 607;
    int STATE_RECONNECTING = 608;
    int STATE_WAITING_FOR_NETWORK = 609;

    Intent getPermissionIntent();

    void reconnect();

    void connect();

    void onStateChanged(int state);

    void disconnect();

    void onPermissionGranted();

    void onConfigReceived();

    void onPermissionDenied();

    void release();
}
