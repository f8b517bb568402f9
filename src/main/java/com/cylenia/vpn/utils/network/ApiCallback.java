/*
 * Handles both success and failure of network requests, with the branch chosen by the mode given
 * at construction. Failures either record a login backoff and report a network error, or wait five
 * seconds and resend the same request through this same callback. Successful replies are parsed as
 * JSON and read as a combined config reply, a redeem reply or a password check reply. The replies
 * update Preferences, clear the static in-progress flags on ApiComms, queue follow-up actions and
 * send broadcasts. Each path removes its queued action by tag once it has finished, except the
 * resend path.
 */
package com.cylenia.vpn.utils.network;

import android.os.Build;
import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.network.NetRequests;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.ErrorHelper;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.preferences.ApiPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import zerahide.vpn.R;

public final class ApiCallback implements Response.ErrorListener, Response.Listener {
    /**
     * Selects the branch in both callbacks. In onErrorResponse, 0 is the login failure path and
     * every other value resends the request. In onResponse, 1 is the combined config reply, 3 the
     * redeem reply, and any other value a password check reply.
     */
    public final int mode;
    public final ApiComms comms;
    public final String tag;
    /**
     * Kept so a failed request can be resent unchanged, and so onResponse can tell which sections
     * were requested by searching the map's values, not its keys.
     */
    public final Map params;

    public ApiCallback(ApiComms comms, String tag, Map params, int mode) {
        this.mode = mode;
        this.comms = comms;
        this.tag = tag;
        this.params = params;
    }

    /**
     * Same fields as the other constructor, with params taking a LinkedHashMap and placed before
     * tag.
     */
    public ApiCallback(ApiComms comms, LinkedHashMap params, String tag, int mode) {
        this.mode = mode;
        this.comms = comms;
        this.params = params;
        this.tag = tag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (mode) {
            case 0:
                // Cleared so that a later login attempt is not blocked by this failed one.
                ApiComms.loginInProgress = false;
                AppLogger.logMessage(tag + " login error");
                AppLogger.logMessage(ApiComms.getFormattedErrorLog(error, RequestParams.LOGIN));
                // Backoff is recorded only for requests without a username entry; a request that
                // carries a username leaves both retry counters untouched.
                if (!this.params.containsKey(RequestParams.USERNAME)) {
                    // Each failed attempt pushes the next retry one more minute away
                    int retryCount = Preferences.getInt2("login_retry_count");
                    // With a stored count of 2 the wait is 2 * 1000 * 60 = 120000 ms from now and
                    // the count becomes 3; a count of 0 allows a retry at once. The product is
                    // computed in int before it is widened to long, which keeps it exact while the
                    // count is at most 35791.
                    long waitTime = retryCount * 1000 * 60;
                    waitTime += System.currentTimeMillis();
                    Preferences.putLong2(waitTime, "login_retry_time");
                    Preferences.putInt2(retryCount + 1, "login_retry_count");
                }

                // Removes the queued action for this tag before the failure is reported to
                // listeners.
                AppClass.instance.apiQueue.removeAction(tag);
                this.comms.broadcastLoginResult(this.comms.context.getString(R.string.network_error));
                return;
            default:
                ApiComms.getFormattedErrorLog(error, params.toString());
                AppLogger.logMessage("Start updates error.");
                AppLogger.logMessage(DeviceNetworkInfoUtil.getNetworkDebugInfo(this.comms.context));
                AppLogger.logMessage(ApiComms.getFormattedErrorLog(error, params.toString()));
                Preferences.putLong2(0L, "last_app_info_update");
                (new Thread(() -> {
                    // Sends the same update again after a pause; the queued action stays until a
                    // reply arrives.
                    try {
                        Thread.sleep(5000L);
                    } catch (InterruptedException ignored) {
                    }
                    // The resend uses this same callback. Another failure repeats the five second
                    // wait and resend with no limit on attempts, and a success is handled by
                    // onResponse with the same mode.
                    new NetRequests(this.comms.context).request(params, this, this, tag);
                })).start();
        }
    }

    @Override
    public void onResponse(Object result) {
        // Starts as a failure code. Branches overwrite it with an empty string on success or with
        // a server error code, and the value left at the end decides what is reported.
        String s = "BAD_REPLY_ID";
        String errorCode = "";
        switch (mode) {
            case 1: {
                String topError = "";
                JSONObject configInfo;
                JSONObject purchaseInfo;
                JSONObject response = NetRequests.parseJson((String) result);
                // The top-level error is kept in topError. MAINTENANCE triggers onMaintenance at
                // once, and the final check skips a second call for the same code.
                if (response.has(RequestParams.ERROR)) {
                    topError = response.optString(RequestParams.ERROR);
                    if (response.optString(RequestParams.ERROR).equals("MAINTENANCE")) {
                        this.comms.onMaintenance();
                    }
                }

                // The init section gates the rest. Without it, or with a top-level error, s
                // becomes topError, so a reply with neither init nor error leaves s empty and the
                // later sections are still validated.
                if (response.has(RequestParams.INIT_INFO) && response.opt(RequestParams.INIT_INFO) instanceof JSONObject) {
                    ApiComms.clearSessionIfInvalid(response.optJSONObject("init"));
                    if (topError.isEmpty()) {
                        // If the init reply id fails isEvenHex, s stays BAD_REPLY_ID and nothing
                        // from init is stored; otherwise s takes the init error, where empty means
                        // success.
                        if (ApiComms.isEvenHex(response.optJSONObject(RequestParams.INIT_INFO).optString(RequestParams.REPLY_ID))) {
                            s = response.optJSONObject(RequestParams.INIT_INFO).optString(RequestParams.ERROR);
                            configInfo = response.optJSONObject(RequestParams.INIT_INFO);
                            if (configInfo.optString(RequestParams.TSV_TYPE).equalsIgnoreCase(RequestParams.TSV_V1)) {
                                Preferences.putLong2(configInfo.optLong(RequestParams.TSV_VALUE), "tsv1");
                            }

                            Preferences.putBoolean2("have_profile", configInfo.optInt(RequestParams.HAVE_PROFILE) == 1);
                            // A profile with no session id queues a license fetch, a login with
                            // license data, then an update, in that order. In every other case,
                            // including an existing session, the stored license signature and data
                            // are cleared.
                            if (Preferences.getBoolean2("have_profile") && Preferences.getString2("sid").isEmpty()) {
                                LinkedHashMap loginParams = new LinkedHashMap();
                                ApiComms.addLicenseData(loginParams);
                                AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_GET_LICENSE);
                                AppClass.instance.apiQueue.enqueueWithData(ApiQueueAction.ACTION_LOGIN, loginParams);
                                AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
                            } else {
                                Preferences.putString2("license_signature", "");
                                Preferences.putString2("license_data", "");
                            }
                        }
                    } else {
                        s = topError;
                    }
                } else {
                    s = topError;
                }

                if (response.has(RequestParams.SERVICES) && response.opt(RequestParams.SERVICES) instanceof JSONObject) {
                    configInfo = response.optJSONObject(RequestParams.SERVICES);
                    ApiComms.clearSessionIfInvalid(configInfo);
                    // A section checks its own reply id only while no earlier failure is recorded.
                    // The first failure therefore wins and stops every later list from being
                    // stored.
                    if (s.isEmpty()) {
                        s = ApiComms.validateReplyId(configInfo);
                    }

                    if (s.isEmpty() && configInfo.has(RequestParams.LIST) && configInfo.opt(RequestParams.LIST) instanceof JSONArray) {
                        Preferences.putString2("services_list", configInfo.optJSONArray(RequestParams.LIST).toString());
                    }

                    // Sent even when the list was not stored.
                    this.comms.broadcastAction("updated_services_list");
                }

                if (response.has(RequestParams.DNS) && response.opt(RequestParams.DNS) instanceof JSONObject) {
                    configInfo = response.optJSONObject(RequestParams.DNS);
                    ApiComms.clearSessionIfInvalid(configInfo);
                    if (s.isEmpty()) {
                        s = ApiComms.validateReplyId(configInfo);
                    }

                    if (s.isEmpty() && configInfo.has(RequestParams.LIST) && configInfo.opt(RequestParams.LIST) instanceof JSONArray) {
                        // The DNS list is merged into the database on a background thread, which
                        // sends updated_dns_list itself when it is done; otherwise the broadcast
                        // is sent here with nothing changed.
                        JSONArray dnsList = configInfo.optJSONArray(RequestParams.LIST);
                        (new Thread(new ApiListUpdateTask(this.comms, dnsList, 0))).start();
                    } else {
                        this.comms.broadcastAction("updated_dns_list");
                    }
                }

                if (response.has(RequestParams.REGIONS) && response.opt(RequestParams.REGIONS) instanceof JSONObject) {
                    configInfo = response.optJSONObject(RequestParams.REGIONS);
                    ApiComms.clearSessionIfInvalid(configInfo);
                    if (s.isEmpty()) {
                        s = ApiComms.validateReplyId(configInfo);
                    }

                    if (s.isEmpty() && configInfo.has(RequestParams.LIST) && configInfo.opt(RequestParams.LIST) instanceof JSONArray) {
                        // Regions are merged on a background thread in the same way; the fallback
                        // broadcast covers a recorded failure or a missing list.
                        JSONArray regionList = configInfo.optJSONArray(RequestParams.LIST);
                        (new Thread(new ApiListUpdateTask(this.comms, regionList, 1))).start();
                    } else {
                        this.comms.broadcastAction("updated_regions_list");
                    }
                }

                // Unlike the list sections, app info is stored whether or not s already holds an
                // error.
                if (response.has(RequestParams.APP_INFO)) {
                    configInfo = response.optJSONObject(RequestParams.APP_INFO);
                    Preferences.putBoolean2("is_vip_profile", configInfo.optBoolean(RequestParams.IS_VIP));
                    Preferences.putLong2(configInfo.optLong(RequestParams.SUBSCRIPTION_END), "info_subscription_end");
                    Preferences.putInt2(configInfo.optInt(RequestParams.PROFILE_ID), "info_profile_id");
                    Preferences.putString2("username", configInfo.optString(RequestParams.USERNAME));
                    Preferences.putBoolean2("update_recommended", configInfo.optInt(RequestParams.UPDATE_RECOMMENDED, 0) == 1);
                    if (!this.comms.vpnStatusUtil.isMobileOnly()) {
                        Preferences.putString2("network_order", configInfo.optString(RequestParams.NETWORK_ORDER));
                    }

                    // TV auto start stays enabled only for qualifying profiles below Android 10
                    if (this.comms.deviceInfo.isAndroidTv()) {
                        if (!ApiPreferences.isVipProfile() || Build.VERSION.SDK_INT >= 29) {
                            Preferences.putBoolean2("setting_enable_auto_start_for_tv", false);
                        }
                    } else {
                        Preferences.putBoolean2("setting_enable_auto_start_for_tv", false);
                    }

                    ApiComms.saveVipConnectionData(configInfo.optJSONObject(RequestParams.VIP_CONNECTION));
                    JSONObject jsonObject = response.optJSONObject(RequestParams.APP_INFO);
                    ApiComms.clearSessionIfInvalid(jsonObject);
                    ApiComms.appInfoUpdateInProgress = false;
                    this.comms.broadcastAction("updated_app_info");
                }

                if (response.has(RequestParams.PURCHASE) && response.opt(RequestParams.PURCHASE) instanceof JSONObject) {
                    purchaseInfo = response.optJSONObject(RequestParams.PURCHASE);
                    ApiComms.clearSessionIfInvalid(purchaseInfo);
                    // The purchase error is read only if nothing failed before it, and an empty
                    // purchase error keeps s empty. TOKEN_INVALID also clears the stored
                    // subscription token.
                    if (s.isEmpty()) {
                        s = purchaseInfo.optString(RequestParams.ERROR);
                        AppLogger.logMessage("purchase check invalid token");
                        if (s.equals("TOKEN_INVALID")) {
                            Preferences.putString2("google_active_subscription_token", "");
                        }
                    }

                    // Queues a license fetch and a login when the purchase reply id passes
                    // isEvenHex and the license is active, whatever s holds.
                    if (ApiComms.isEvenHex(purchaseInfo.optString(RequestParams.REPLY_ID)) && purchaseInfo.optInt(RequestParams.LICENSE_ACTIVE) == 1) {
                        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_GET_LICENSE);
                        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_LOGIN);
                    }

                    ApiComms.purchaseStatusCheckInProgress = false;
                    this.comms.broadcastAction("google_purchase_status_updated");
                }

                // The requested sections are found among the parameter values. A matching
                // in-progress flag is cleared even when the reply lacked that section, so a
                // missing section cannot leave its flag set. init_info_updated is broadcast only
                // when s is empty.
                if (this.params.containsValue(RequestParams.INIT_INFO)) {
                    ApiComms.wireguardPreconfigDone = false;
                    if (s.isEmpty()) {
                        this.comms.broadcastAction("init_info_updated");
                    }
                }

                if (this.params.containsValue(RequestParams.DNS)) {
                    ApiComms.dnsUpdateInProgress = false;
                }

                if (this.params.containsValue(RequestParams.REGIONS)) {
                    ApiComms.regionsUpdateInProgress = false;
                }

                if (this.params.containsValue(RequestParams.SERVICES)) {
                    ApiComms.servicesUpdateInProgress = false;
                }

                if (this.params.containsValue(RequestParams.APP_INFO)) {
                    ApiComms.appInfoUpdateInProgress = false;
                }

                if (this.params.containsValue(RequestParams.PURCHASE)) {
                    ApiComms.purchaseStatusCheckInProgress = false;
                }
                // Any remaining code is reported once. MAINTENANCE goes to onMaintenance unless
                // the top-level check already called it, and every other code goes to
                // onConfigDownloaded.
                if (!s.isEmpty()) {
                    if (s.equals("MAINTENANCE")) {
                        if (!topError.equals("MAINTENANCE")) {
                            this.comms.onMaintenance();
                        }
                    } else {
                        this.comms.onConfigDownloaded(s);
                    }
                }

                AppClass.instance.apiQueue.removeAction(tag);
                return;
            }
            case 3: {
                JSONObject redeemInfo;
                JSONObject response = NetRequests.parseJson((String) result);
                // A top-level MAINTENANCE ends handling right after the queued action is removed,
                // so none of the redeem steps below run.
                if (response.has(RequestParams.ERROR)) {
                    errorCode = response.optString(RequestParams.ERROR);
                    if (response.optString(RequestParams.ERROR).equals("MAINTENANCE")) {
                        this.comms.onMaintenance();
                        AppClass.instance.apiQueue.removeAction(tag);
                        return;
                    }
                }

                // A missing redeem section becomes an empty object, so the reads below return
                // their defaults.
                if (response.has(RequestParams.REDEEM)) {
                    redeemInfo = response.optJSONObject(RequestParams.REDEEM);
                } else {
                    redeemInfo = new JSONObject();
                }

                // A redeem-level error replaces the top-level one.
                if (redeemInfo.has(RequestParams.ERROR)) {
                    errorCode = redeemInfo.optString(RequestParams.ERROR);
                }

                // With no error, success requires the redeem reply id to pass isEvenHex; otherwise
                // s stays BAD_REPLY_ID. With an error, s is that error.
                if (errorCode.isEmpty()) {
                    ApiComms.clearSessionIfInvalid(redeemInfo);
                    if (ApiComms.isEvenHex(redeemInfo.optString(RequestParams.REPLY_ID))) {
                        s = errorCode;
                    }
                } else {
                    s = errorCode;
                }

                if (!s.isEmpty()) {
                    AppLogger.logMessage("Redeem error: " + s);
                }

                ApiComms.redeemInProgress = false;
                AppClass.instance.apiQueue.removeAction(tag);
                // After a successful redeem with no session, a license fetch and a login are
                // queued ahead of the update below.
                if (s.isEmpty() && !Preferences.hasSid()) {
                    AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_GET_LICENSE);
                    AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_LOGIN);
                }

                // Whatever the result, an app info update is forced by zeroing the last update
                // time and queueing an update.
                Preferences.putLong2(0L, "last_app_info_update");
                AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
                Bundle extras = new Bundle();
                // Missing fields fall back to 0 or an empty string, and the token is copied from
                // the request parameters.
                extras.putInt(RequestParams.REDEEM_RESULT, redeemInfo.optInt(RequestParams.REDEEM_RESULT, 0));
                extras.putString(RequestParams.REDEEM_MESSAGE, redeemInfo.optString(RequestParams.REDEEM_MESSAGE));
                extras.putLong(RequestParams.SUBSCRIPTION_END, redeemInfo.optLong(RequestParams.SUBSCRIPTION_END));
                extras.putString(RequestParams.REDEEM_TOKEN, (String) params.get(RequestParams.REDEEM_TOKEN));
                this.comms.broadcastError("redeem_token_finished", extras, s);
                return;
            }
            default: {
                JSONObject passwordInfo;
                JSONObject response = NetRequests.parseJson((String) result);
                if (response.has(RequestParams.ERROR)) {
                    errorCode = response.optString(RequestParams.ERROR);
                }

                if (response.has(RequestParams.PASSWORD_CHECK)) {
                    passwordInfo = response.optJSONObject(RequestParams.PASSWORD_CHECK);
                } else {
                    passwordInfo = new JSONObject();
                }

                // s becomes the top-level error when there is one, or empty when the password
                // check reply id passes isEvenHex; otherwise it stays BAD_REPLY_ID.
                if (!errorCode.isEmpty() || ApiComms.isEvenHex(passwordInfo.optString(RequestParams.REPLY_ID))) {
                    s = errorCode;
                }

                if (!s.isEmpty()) {
                    AppLogger.logMessage("Password check error: " + s);
                }

                AppClass.instance.apiQueue.removeAction(tag);
                Bundle extras = new Bundle();
                extras.putInt(RequestParams.PASSWORD_STATUS, passwordInfo.optInt(RequestParams.PASSWORD_STATUS, 0));
                // The section's own error is turned into message text through ErrorHelper and sent
                // apart from s, which reflects only the top-level error and the reply id check.
                if (passwordInfo.has(RequestParams.ERROR)) {
                    extras.putString(RequestParams.ERROR, ErrorHelper.getErrorMessage(this.comms.context, passwordInfo.optString(RequestParams.ERROR)));
                }

                extras.putInt(RequestParams.PASSWORD_CODE, passwordInfo.optInt(RequestParams.PASSWORD_CODE, 0));
                // The password is copied from the request parameters, not from the reply.
                extras.putString(RequestParams.PASSWORD, (String) params.get(RequestParams.PASSWORD));
                this.comms.broadcastError("password_check_result", extras, s);
                return;
            }
        }
    }
}
