/*
 * Volley callbacks for the check-ip request. A reply is applied only while
 * ApiComms.lastVpnNetworkIp still equals the stored vpn_network_ip preference. An applied reply
 * stores the reported external IP in preferences and broadcasts external_ip_updated. Errors are
 * only logged.
 */
package com.cylenia.vpn.utils.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cylenia.vpn.network.NetRequests;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;

import org.json.JSONObject;

public final class ExternalIpListener implements Response.Listener, Response.ErrorListener {

    public final ApiComms comms;

    public ExternalIpListener(ApiComms apiComms) {

        this.comms = apiComms;

    }

    @Override
    public final void onResponse(Object response) {

        String reply = (String) response;

        // On a mismatch the reply is dropped without storing or broadcasting anything.
        boolean owned = ApiComms.lastVpnNetworkIp.equals(Preferences.getString2("vpn_network_ip"));

        if (!owned) {

            return;

        }

        // Cleared once a reply is accepted, so a second reply is dropped unless the stored
        // preference is itself empty.
        ApiComms.lastVpnNetworkIp = "";

        JSONObject json = NetRequests.parseJson(reply);

        if (json.has(RequestParams.STATUS)) {
            String posResult = json.optString(RequestParams.STATUS);
            if (posResult.equals("MAINTENANCE")) {
                // Maintenance is reported, but processing of the reply continues.
                comms.onMaintenance();
            }
        }

        if (json.has(RequestParams.CHECK_IP) && json.opt(RequestParams.CHECK_IP) instanceof JSONObject) {
            String status = json.optJSONObject(RequestParams.CHECK_IP).optString(RequestParams.STATUS);
            String ip = json.optJSONObject(RequestParams.CHECK_IP).optString(RequestParams.IP);
            // An invalid IP, or one equal to the pre-connect address, is stored as "-".
            if (Statics.isValidIp(ip) && !ip.equals(Preferences.getString2("external_ip_before_connect"))) {
                Preferences.putString2("external_ip", ip);
            } else {
                Preferences.putString2("external_ip", "-");
            }
        }

        // Sent for every accepted reply, even one without a check_ip object.
        comms.broadcastAction("external_ip_updated");

    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {

        // Only logs the error; lastVpnNetworkIp is left unchanged.
        AppLogger.logMessage(ApiComms.getFormattedErrorLog(volleyError, RequestParams.CHECK_IP));

    }

}
