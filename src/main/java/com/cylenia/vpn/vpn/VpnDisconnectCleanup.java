/*
 * Runs the final steps after a disconnect: it clears the in-progress flag, reports the disconnect
 * to the server through the API queue, wipes the stored tunnel IP, and pushes the new connection
 * state to the UI. The state goes directly through the controller, or by broadcast when there is
 * no controller.
 */
package com.cylenia.vpn.vpn;

import android.content.Intent;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.items.VpnController;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.VpnConnectStateListener;
import com.cylenia.vpn.utils.network.RequestParams;

import java.util.HashMap;

public final class VpnDisconnectCleanup implements VpnConnectStateListener.VpnDisconnectedListener {
    /**
     * Used only to reach the owner's context for the broadcast fallback.
     */
    public final DisconnectThread disconnectTask;

    public VpnDisconnectCleanup(DisconnectThread disconnectTask) {
        this.disconnectTask = disconnectTask;
    }

    @Override
    public void onVpnDisconnected() {
        // Reset disconnecting flag
        VpnStatusUtil.disconnecting = false;

        // Update server-side disconnect status
        if (AppClass.vpnController != null &&
                !Preferences.getString2("vpn_network_ip").isEmpty()) {

            HashMap<String, String> params = new HashMap<>();
            // Without a tracker the request is still queued, with an empty parameter map.
            if (AppClass.connectionInfoTracker != null) {
                params.put(RequestParams.CONNECTION_ID, String.valueOf(AppClass.connectionInfoTracker.connectionId));
            } else {
                AppLogger.logDebug("vpnConnectionInfoTracker is NULL");
            }

            // The IP is cleared right after this, so a second cleanup call finds it empty and
            // queues no duplicate disconnect.
            AppClass.instance.apiQueue.enqueueWithData(ApiQueueAction.ACTION_DISCONNECT, params);
        }

        // Clear IP storage
        Preferences.putString2("vpn_network_ip", "");

        // Update UI
        VpnController controller = AppClass.vpnController;
        if (controller != null) {
            // Use local controller reference
            controller.setState(607);
        } else {
            // Fallback to broadcast
            Intent intent = new Intent("action_update_connection_state")
                    .setPackage(disconnectTask.owner.context.getPackageName())
                    .putExtra("state", 607);
            // Without a controller, two broadcasts go only to this app's package, carrying state
            // 607 and then 600, in that order.
            disconnectTask.owner.context.sendBroadcast(intent);

            // Fallback UI update
            disconnectTask.owner.context.sendBroadcast(
                    new Intent("action_update_connection_state")
                            .setPackage(disconnectTask.owner.context.getPackageName())
                            .putExtra("state", 600));
        }
    }
}
