/*
 * Turns the reply to a local ads request into an AdRequestResponse for the waiting
 * AdResponseListener. On a network error it logs the failure and the device's network state, then
 * hands the listener null.
 */
package com.cylenia.vpn.utils.network;

import com.android.volley.VolleyError;
import com.cylenia.vpn.network.requests.ActionResponseListener;
import com.cylenia.vpn.network.response.AdRequestResponse;
import com.cylenia.vpn.network.response.AdResponseListener;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;

import org.json.JSONObject;

class LocalAdsReplyListener implements ActionResponseListener {
    public final ApiComms apiComms;
    public final AdResponseListener listener;


    public LocalAdsReplyListener(ApiComms apiComms, AdResponseListener adResponseListener) {
        this.apiComms = apiComms;
        this.listener = adResponseListener;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        if (this.listener != null) {
            // The section is read under the key local_ads; if the reply lacks it, optJSONObject
            // gives null and that null goes into AdRequestResponse as is.
            AdRequestResponse adResponse = new AdRequestResponse(response.optJSONObject(RequestParams.ACTION_LOCAL_ADS));
            this.listener.onAdResponse(adResponse);
        }
    }

    @Override
    public final void onError(VolleyError error) {

        AppLogger.logMessage(ApiComms.getFormattedErrorLog(error, "getLocalAdsInfo"));
        AppLogger.logMessage("getLocalAdsInfo error.");
        AppLogger.logMessage(DeviceNetworkInfoUtil.getNetworkDebugInfo(this.apiComms.context));
        // On error the listener receives null, so it must read null as "no ad". A null listener is
        // skipped on both paths.
        if (this.listener != null) {
            this.listener.onAdResponse(null);
        }
    }
}
