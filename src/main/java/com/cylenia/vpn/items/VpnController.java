/*
 * Base VPN controller. Every lifecycle and callback hook has an empty body and getPermissionIntent
 * returns null, so none of them does anything unless a class overrides it. Wrappers such as stop,
 * cancelConnection, pauseUpdates and applyConfig only forward to a hook, so overriding the hook
 * changes the wrapper as well. The connection state lives in the public state field, which starts
 * at STATE_IDLE. initTracker and startTracking work on the static AppClass.connectionInfoTracker,
 * which is shared across the app.
 */
package com.cylenia.vpn.items;

import android.content.Context;
import android.content.Intent;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.utils.VpnConnectionInfoTracker;
import com.cylenia.vpn.vpn.ovpn.OpenVpnController;
import com.cylenia.vpn.vpn.sstp.SStpController;
import com.cylenia.vpn.vpn.wg.WireguardController;

import java.time.Instant;

public class VpnController implements VpnControllerInterface{

    /**
     * Written directly or through setState. Nothing here notifies anyone when it changes.
     */
    public int state = STATE_IDLE;
    public final Context context;

    public VpnController(Context context){
        this.context = context;
    }

    @Override
    public Intent getPermissionIntent() {
        return null;
    }

    @Override
    public void reconnect() {

    }

    @Override
    public void connect() {

    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void disconnect() {

    }

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onConfigReceived() {

    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    public void release() {

    }

    /**
     * Re-reads the tunnel's state and broadcasts it again. Nothing to check here.
     */
    public void refreshState() {

    }

    public void setState(int state) {
        this.state = state;
    }

    public void reportError(String error) {

    }

    public void onStop() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onDestroy() {

    }

    public void onDisconnected() {

    }

    /**
     * Stops following the engine's state broadcasts: what onStop does.
     */
    public void stopListening() {
        onStop();
    }

    /**
     * A config arrived from the server (action_config_downloaded): the tunnel is started with it.
     */
    public void applyConfig() {
        onConfigReceived();
    }

    /**
     * The config request failed: the error goes out with the state.
     */
    public void applyConfigError(String error) {
        reportError(error);
    }

    public void stop() {
        disconnect();
    }

    public void cancelConnection() {
        disconnect();
    }

    public void pauseUpdates() {
        onPause();
    }

    public void resumeUpdates() {
        onResume();
    }

    public int getConnectionState() {
        // Goes through getState rather than the field, so an override of getState is honoured here
        // too.
        return getState();
    }

    /**
     * Maps a state constant to its name, with "---" for any value that is not one of the ten
     * listed constants.
     */
    public static String getStateName(int state){

        return switch (state) {
            case STATE_CONNECTING -> "STATE_CONNECTING";
            case STATE_CONNECTED -> "STATE_CONNECTED";
            case STATE_RECONNECTING -> "STATE_RECONNECTING";
            case STATE_DISCONNECTED -> "STATE_DISCONNECTED";
            case STATE_WAITING_FOR_NETWORK -> "STATE_WAITING_FOR_NETWORK";
            case STATE_IDLE -> "STATE_IDLE";
            case STATE_CONNECTION_FAILED -> "STATE_CONNECTION_FAILED";
            case STATE_GET_CONFIG_FROM_SERVER -> "STATE_GET_CONFIG_FROM_SERVER";
            case STATE_CHECKING_STATUS -> "STATE_CHECKING_STATUS";
            case STATE_PERMISSION_NOT_GRANTED -> "STATE_PERMISSION_NOT_GRANTED";
            default -> "---";
        };

    }

    public int getState() {
        return state;
    }

    public void initTracker() {
        // Each call replaces the tracker, dropping any start time recorded before.
        AppClass.connectionInfoTracker = new VpnConnectionInfoTracker();
        // The protocol label follows the class of the shared AppClass.vpnController, not of this
        // instance. With no controller, or a type not listed, the label keeps the tracker's
        // default.
        if (AppClass.vpnController != null) {
            if (AppClass.vpnController instanceof WireguardController) {
                AppClass.connectionInfoTracker.protocol = "wireguard";
            } else if (AppClass.vpnController instanceof OpenVpnController) {
                AppClass.connectionInfoTracker.protocol = "ovpn";
            }else if (AppClass.vpnController instanceof SStpController) {
                AppClass.connectionInfoTracker.protocol = "sstp";
            }
        }
    }

    public void startTracking() {
        // Creates a tracker only when none exists, so calling initTracker first keeps its protocol
        // label. Each call resets startTime to now.
        if (AppClass.connectionInfoTracker == null) {
            AppClass.connectionInfoTracker = new VpnConnectionInfoTracker();
        }
        AppClass.connectionInfoTracker.startTime = Instant.now();
    }
}
