/*
 * Handles a failed config request. If the failure's request id no longer matches the stored
 * config_request_id, it only drops the action from the queue. A failure that came back with an
 * HTTP reply from the server ends the attempt as SERVER_ERROR. A network-level failure is retried
 * on a new thread with RetryRunnable, or else ends as APP_NO_NETWORK.
 */
package com.cylenia.vpn.utils.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.Preferences;

import java.util.Map;

class ConfigErrorListener implements Response.ErrorListener {
    public final ApiComms apiComms;
    public final String requestId;
    public final int retryCount;
    public final Map<String, String> requestData;
    public final String action;


    public ConfigErrorListener(int retryCount, ApiComms apiComms, String requestId, String action, Map<String, String> requestData) {

        this.apiComms = apiComms;
        this.requestId = requestId;
        this.retryCount = retryCount;
        this.requestData = requestData;
        this.action = action;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        if (!Preferences.getString2("config_request_id").equals(this.requestId)) {
            AppLogger.logMessage("canceled request error " + this.requestId + " " + this.action);
            AppClass.instance.apiQueue.removeAction(this.action);
            return;
        }

        AppLogger.logMessage(DeviceNetworkInfoUtil.getNetworkDebugInfo(this.apiComms.context));
        String errorLog = ApiComms.getFormattedErrorLog(error, "connect");
        AppLogger.logMessage(errorLog + " retry: " + this.retryCount + " Url: https://mobile.api.example/api/v2/");
        // retry request
        if (error.networkResponse != null) {
            this.apiComms.onConfigDownloaded("SERVER_ERROR");
            // Clearing the id makes any later reply for this request count as canceled.
            Preferences.putString2("config_request_id", "");
            return;
        }

        // Retries only while retryCount is below 9, the failure took under 100 ms of network time
        // and a network is up; otherwise the attempt ends as APP_NO_NETWORK.
        if (this.retryCount < 9 && error.getNetworkTimeMs() < 100L && DeviceNetworkInfoUtil.isNetworkAvailable(this.apiComms.context)) {
            (new Thread(new RetryRunnable(this.retryCount, this.apiComms, this.action, this.requestId, this.requestData))).start();
        } else {
            this.apiComms.onConfigDownloaded("APP_NO_NETWORK");
            Preferences.putString2("config_request_id", "");
        }
    }
}
