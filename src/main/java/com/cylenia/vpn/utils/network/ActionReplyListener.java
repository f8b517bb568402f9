/*
 * Handles the reply to a queued action request sent through ApiComms. Both outcomes clear
 * ApiComms.actionInProgress and remove the action from the app's API queue, so the next queued
 * action can go out. A successful reply is checked for an invalid session and for a maintenance
 * error, and then an ad is requested if the main screen is alive. A failed reply is only logged,
 * together with the device's network details.
 */
package com.cylenia.vpn.utils.network;

import com.android.volley.VolleyError;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.network.requests.ActionResponseListener;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;

import org.json.JSONObject;

class ActionReplyListener implements ActionResponseListener {
    public final ApiComms apiComms;
    public final String action;


    public ActionReplyListener(ApiComms apiComms, String action) {
        this.apiComms = apiComms;
        this.action = action;
    }

    @Override
    public final void onSuccess(JSONObject response) {

        AppLogger.logMessage("https://mobile.api.example/api/v2/ " + response);
        ApiComms.actionInProgress = false;
        AppClass.instance.apiQueue.removeAction(this.action);
        JSONObject status = response.optJSONObject(RequestParams.ACTION_VERIFY);
        ApiComms.clearSessionIfInvalid(status);
        if (response.has(RequestParams.ERROR)) {
            // Only the MAINTENANCE error gets a reaction here; any other error text is ignored.
            if (response.optString(RequestParams.ERROR).equals("MAINTENANCE")) {
                this.apiComms.onMaintenance();
            }
        }
        if (MainActivity.instance != null && MainActivity.isAlive) {
            MainActivity.instance.activityCompositionRoot.getAdsLoader().requestAd("free");
        }
    }

    @Override
    public final void onError(VolleyError error) {

        ApiComms.actionInProgress = false;
        AppClass.instance.apiQueue.removeAction(this.action);
        AppLogger.logMessage(DeviceNetworkInfoUtil.getNetworkDebugInfo(this.apiComms.context));
        AppLogger.logMessage(ApiComms.getFormattedErrorLog(error, RequestParams.ACTION_VERIFY));
    }
}
