/*
 * Handles the reply to a connection report. It frees the report slot and lets ApiComms drop an
 * invalid session. It also switches to maintenance mode when the server reports it.
 */
package com.cylenia.vpn.utils.network;

import com.android.volley.VolleyError;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.network.requests.ActionResponseListener;
import com.cylenia.vpn.utils.AppLogger;

import org.json.JSONObject;

class StatusReportReplyListener implements ActionResponseListener {
    public final ApiComms apiComms;
    public final String action;


    public StatusReportReplyListener(ApiComms apiComms, String action) {
        this.apiComms = apiComms;
        this.action = action;
    }

    @Override
    public final void onSuccess(JSONObject response) {

        // Both paths clear connectionStatusInProgress and remove the queued action first, so the
        // next report can go out whatever this reply held.
        ApiComms.connectionStatusInProgress = false;
        AppClass.instance.apiQueue.removeAction(this.action);
        // status is null when the reply has no such object; it is passed on unchanged.
        JSONObject status = response.optJSONObject("status");
        ApiComms.clearSessionIfInvalid(status);
        // Only an error field exactly equal to MAINTENANCE (case-sensitive) calls onMaintenance;
        // other errors are ignored here.
        if (response.has("error") && response.optString("error").equals("MAINTENANCE")) {
            this.apiComms.onMaintenance();
        }
    }

    @Override
    public final void onError(VolleyError error) {

        final String action_name = RequestParams.ACTION_CONNECTION_REPORT;
        String errorLog = ApiComms.getFormattedErrorLog(error, action_name);
        AppLogger.logMessage(errorLog);
        ApiComms.connectionStatusInProgress = false;
        AppClass.instance.apiQueue.removeAction(this.action);
    }
}
