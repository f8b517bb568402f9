/*
 * One callback object per API request, whose integer kind, fixed at construction, picks the
 * branch. Volley calls onResponse or onErrorResponse, and RxJava calls accept with a throwable.
 * Kind 0 hands the raw reply to a background ApiResponseTask. Kinds 3 and 5 and any other value
 * parse register, delete-account and set-login-info replies. On errors, kinds 1, 2, 4, 6, 8, 9 and
 * the default handle start-updates, login, register, delete-account, set-login-info, redeem-token
 * and password-check failures. Most paths remove the label from the app's API queue and then
 * broadcast the outcome through ApiComms.
 */
package com.cylenia.vpn.utils.network;

import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.network.NetRequests;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.exceptions.api.ApiActionException;
import com.cylenia.vpn.utils.exceptions.api.ApiException;
import com.cylenia.vpn.utils.rx.RxController;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONObject;

import zerahide.vpn.R;

public final class ApiResponseHandler implements Response.Listener, Response.ErrorListener, Consumer {

    /**
     * Supplies the broadcast methods, the Android context and the Rx controller that the callbacks
     * use.
     */
    public final ApiComms comms;

    /**
     * Request label, used as the API queue key, in log lines and in user-agreement error
     * broadcasts.
     */
    public final String label;

    /**
     * Selects the branch in onResponse and onErrorResponse; accept ignores it.
     */
    public final int kind;

    public ApiResponseHandler(ApiComms apiComms, String key, int type) {

        this.kind = type;

        this.comms = apiComms;

        this.label = key;

    }

    /**
     * RxJava error consumer for the background task started by kind 0, built there as a kind-11
     * handler.
     */
    @Override
    public final void accept(Object param) {

        // An RxJava error consumer only ever receives throwables, and this cast relies on that.
        Throwable thr = (Throwable) param;

        thr.printStackTrace();

        // Stays empty unless the throwable is one of the two API exception types, so any other
        // failure is broadcast with no message text.
        String exMessage = "";

        if (thr instanceof ApiActionException || thr instanceof ApiException) {

            exMessage = thr.getMessage();

        }

        this.comms.broadcastUserAgreementError(this.label, exMessage);

    }

    /**
     * Success callback; every branch treats the reply as a String.
     */
    @Override
    public final void onResponse(Object result) {

        // Starts as BAD_REPLY_ID and is overwritten only by the reply-check condition in each
        // parsing branch.
        String error = "BAD_REPLY_ID";

        switch (this.kind) {
            case 0: {

                String s = (String) result;

                // The task built with the reply text does the work off the main thread. The task
                // built with the label runs after it succeeds. The kind-11 handler reports any
                // failure through accept.
                ApiResponseTask process = new ApiResponseTask(this.comms, s, 0);
                ApiResponseTask done = new ApiResponseTask(this.comms, this.label, 1);
                ApiResponseHandler onError = new ApiResponseHandler(this.comms, this.label, 11);

                RxController rxController = this.comms.rxController;

                // Process the reply in the background and report back on the main thread
                Disposable disposable = Completable.fromAction(process)
                        .subscribeOn(rxController.schedulerProvider.scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(done, onError);

                // Kept in the controller's disposable set so this subscription can be disposed
                // together with the controller's others.
                rxController.disposables.add(disposable);
                break;
            }
            // Register reply.
            case 3: {

                String h = (String) result;

                // The flag and the queue entry are cleared before parsing, so they are reset even
                // when a MAINTENANCE reply returns early.
                ApiComms.registerInProgress = false;

                AppLogger.logMessage(this.label + " Register Success");

                AppClass.instance.apiQueue.removeAction(this.label);

                JSONObject json = NetRequests.parseJson(h);

                String status;

                if (json.has(RequestParams.STATUS)) {
                    status = json.optString(RequestParams.STATUS);
                    // A top-level MAINTENANCE status calls onMaintenance and returns without
                    // sending any register_result broadcast.
                    if (status.equals("MAINTENANCE")) {
                        this.comms.onMaintenance();
                        return;
                    }
                } else {
                    status = "";
                }

                JSONObject reply;

                if (json.has(RequestParams.REGISTER)) {
                    // When the register key is missing, an empty object is used instead, so the
                    // opt lookups below return their defaults.
                    reply = json.optJSONObject(RequestParams.REGISTER);
                } else {
                    reply = new JSONObject();
                }

                // A status inside the register object overrides the top-level one.
                if (reply.has(RequestParams.STATUS)) {
                    status = reply.optString(RequestParams.STATUS);
                }

                // A successful reply carrying an unexpected reply id is reported as BAD_REPLY_ID
                if (!status.isEmpty() || ApiComms.isEvenHex(reply.optString(RequestParams.REPLY_ID))
                        || reply.optInt(RequestParams.RESULT) != 1) {
                    // Trace: if status is empty, result is 1 and isEvenHex is false, the error
                    // stays BAD_REPLY_ID. If status is empty and isEvenHex is true, the error
                    // becomes empty. If status is "X", the error is "X" whatever the other fields
                    // hold.
                    error = status;
                }

                // Nothing is logged when the check above set the error to an empty string.
                if (!error.isEmpty()) {
                    AppLogger.logMessage("Register error: ".concat(error));
                }

                Bundle bundle = new Bundle();

                // The reply's code goes into the bundle, or 0 when the reply has none.
                bundle.putInt(RequestParams.CODE, reply.optInt(RequestParams.CODE, 0));

                this.comms.broadcastError("register_result", bundle, error);
                break;
            }
            // Delete-account reply, checked the same way as register, except that status starts
            // out empty and no code bundle is sent.
            case 5: {

                String c = (String) result;

                // Cleared before parsing, as in the register branch, so the MAINTENANCE return
                // still resets it.
                ApiComms.deleteAccountInProgress = false;

                AppLogger.logMessage(this.label + " delete account Success");

                AppClass.instance.apiQueue.removeAction(this.label);

                JSONObject json = NetRequests.parseJson(c);

                String status = "";

                if (json.has(RequestParams.STATUS)) {
                    status = json.optString(RequestParams.STATUS);
                    if (status.equals("MAINTENANCE")) {
                        this.comms.onMaintenance();
                        return;
                    }
                }

                JSONObject reply;

                if (json.has(RequestParams.DELETE_ACCOUNT)) {
                    reply = json.optJSONObject(RequestParams.DELETE_ACCOUNT);
                } else {
                    reply = new JSONObject();
                }

                if (reply.has(RequestParams.STATUS)) {
                    status = reply.optString(RequestParams.STATUS);
                }

                // BAD_REPLY_ID survives only when status is empty, result is 1 and isEvenHex is
                // false; otherwise the error becomes status.
                if (!status.isEmpty() || ApiComms.isEvenHex(reply.optString(RequestParams.REPLY_ID))
                        || reply.optInt(RequestParams.RESULT) != 1) {
                    error = status;
                }

                if (!error.isEmpty()) {
                    AppLogger.logMessage("delete account error: ".concat(error));
                }

                // The result is broadcast with a null bundle.
                this.comms.broadcastError("delete_account_finished", null, error);
                break;
            }
            // Any kind not matched above is handled as a set-login-info reply and parsed like a
            // register reply.
            default: {

                String k = (String) result;

                // Cleared before parsing so that an early MAINTENANCE return still resets it.
                ApiComms.loginInfoInProgress = false;

                AppLogger.logMessage(this.label + " set login info Success");

                AppClass.instance.apiQueue.removeAction(this.label);

                JSONObject json = NetRequests.parseJson(k);

                String status;

                if (json.has(RequestParams.STATUS)) {
                    status = json.optString(RequestParams.STATUS);
                    if (status.equals("MAINTENANCE")) {
                        this.comms.onMaintenance();
                        return;
                    }
                } else {
                    status = "";
                }

                JSONObject reply;

                if (json.has(RequestParams.SET_LOGIN_INFO)) {
                    reply = json.optJSONObject(RequestParams.SET_LOGIN_INFO);
                } else {
                    reply = new JSONObject();
                }

                if (reply.has(RequestParams.STATUS)) {
                    status = reply.optString(RequestParams.STATUS);
                }

                // Same three-way test as register: an empty status together with an isEvenHex
                // reply id clears the error.
                if (!status.isEmpty() || ApiComms.isEvenHex(reply.optString(RequestParams.REPLY_ID))
                        || reply.optInt(RequestParams.RESULT) != 1) {
                    error = status;
                }

                if (!error.isEmpty()) {
                    AppLogger.logMessage("Set login info error: ".concat(error));
                }

                Bundle bundle = new Bundle();

                // The code is carried in the bundle just as in register_result, defaulting to 0.
                bundle.putInt(RequestParams.CODE, reply.optInt(RequestParams.CODE, 0));

                this.comms.broadcastError("set_login_info_result", bundle, error);
                break;
            }
        }

    }

    /**
     * Network-failure callback. Each kind logs the Volley error. Every kind except login then
     * broadcasts a failure: start updates sends APP_NO_NETWORK, and the rest send the localized
     * network_error text.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 1:
                AppLogger.logMessage("Start updates error.");
                // Device network details are logged next to the formatted Volley error.
                AppLogger.logMessage(DeviceNetworkInfoUtil.getNetworkDebugInfo(this.comms.context));
                AppLogger.logMessage(ApiComms.getFormattedErrorLog(error, RequestParams.START_UPDATES));
                // Start-updates failures leave the label in the API queue and report through the
                // user-agreement error path instead of broadcastError.
                this.comms.broadcastUserAgreementError(this.label, "APP_NO_NETWORK");
                break;
            case 2:
                AppLogger.logMessage(this.label + " login error");
                AppLogger.logMessage(ApiComms.getFormattedErrorLog(error, RequestParams.LOGIN));
                // A login failure only removes the queue entry and clears the flag; no broadcast
                // is sent.
                AppClass.instance.apiQueue.removeAction(this.label);
                ApiComms.loginInProgress = false;
                break;
            case 4:
                ApiComms.registerInProgress = false;
                AppLogger.logMessage(this.label + " register error");
                AppLogger.logMessage(ApiComms.getFormattedErrorLog(error, "register"));
                AppClass.instance.apiQueue.removeAction(this.label);
                // Sends a null bundle, unlike the success path, which carries the reply code.
                this.comms.broadcastError("register_result", null, this.comms.context.getString(R.string.network_error));
                break;
            case 6:
                ApiComms.deleteAccountInProgress = false;
                AppLogger.logMessage(this.label + " delete account error");
                AppLogger.logMessage(ApiComms.getFormattedErrorLog(error, "delete account"));
                AppClass.instance.apiQueue.removeAction(this.label);
                // Clears the in-progress flag before broadcasting, matching the delete-account
                // success path.
                this.comms.broadcastError("delete_account_finished", null, this.comms.context.getString(R.string.network_error));
                break;
            case 8:
                ApiComms.loginInfoInProgress = false;
                AppLogger.logMessage(this.label + " register error");
                AppLogger.logMessage(ApiComms.getFormattedErrorLog(error, "register"));
                AppClass.instance.apiQueue.removeAction(this.label);
                // The set-login-info failure goes out on the same result action as the success
                // path.
                this.comms.broadcastError("set_login_info_result", null, this.comms.context.getString(R.string.network_error));
                break;
            case 9:
                AppLogger.logMessage("redeem token network error: " + ApiComms.getFormattedErrorLog(error, RequestParams.REDEEM_TOKEN));
                // Clears the redeem flag so another redeem request can be queued.
                ApiComms.redeemInProgress = false;
                AppClass.instance.apiQueue.removeAction(this.label);
                this.comms.broadcastError("redeem_token_finished", null, this.comms.context.getString(R.string.network_error));
                break;
            // Any unlisted kind, including 0, 3, 5 and 11, lands here as a password-check failure.
            default:
                AppLogger.logMessage("check password strength network error: " + ApiComms.getFormattedErrorLog(error, RequestParams.CHECK_PASSWORD_STRENGTH));
                AppClass.instance.apiQueue.removeAction(this.label);
                this.comms.broadcastError("password_check_result", null, this.comms.context.getString(R.string.network_error));
                break;
        }

    }

}
