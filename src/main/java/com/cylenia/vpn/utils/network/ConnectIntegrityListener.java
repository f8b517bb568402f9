/*
 * Takes the outcome of a Play Integrity check made for a connect attempt, stores it in preferences
 * and queues the connect again. Each of the three callbacks first clears the static
 * ApiComms.integrityCheckInProgress flag and removes its own action from the shared API queue. It
 * then writes the token and/or error under google_integrity_token and google_integrity_error and
 * enqueues ACTION_CONNECT. Only onIntegrityResult with a non-empty error also broadcasts
 * integrity_check_error.
 */
package com.cylenia.vpn.utils.network;

import android.content.Intent;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.GoogleIntegrityUtil;
import com.cylenia.vpn.utils.Preferences;

class ConnectIntegrityListener implements GoogleIntegrityUtil.IntegrityCheckListener {
    public final ApiComms apiComms;
    public final String action;


    public ConnectIntegrityListener(ApiComms apiComms, String action) {
        this.apiComms = apiComms;
        this.action = action;
    }

    @Override
    public final void onIntegrityResult(String token, String error) {

        // Every outcome releases the flag and the queued action, so none leaves the check marked
        // as running.
        ApiComms.integrityCheckInProgress = false;
        AppClass.instance.apiQueue.removeAction(this.action);
        // setPackage limits the broadcast to this app's own package.
        if (!error.isEmpty()) {
            Intent intent = new Intent("integrity_check_error");
            intent.putExtra("error", error);
            intent.setPackage(this.apiComms.context.getPackageName());
            this.apiComms.context.sendBroadcast(intent);
        }
        // Both values are stored whatever they hold, replacing the previous check's result.
        Preferences.putString2("google_integrity_token", token);
        Preferences.putString2("google_integrity_error", error);
        // retry connect
        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_CONNECT);
    }

    @Override
    public final void onIntegrityError() {

        ApiComms.integrityCheckInProgress = false;
        AppClass.instance.apiQueue.removeAction(this.action);
        // No token is available here, so an empty token and the fixed error CANCELLED_CHECK
        // overwrite any earlier result.
        Preferences.putString2("google_integrity_token", "");
        Preferences.putString2("google_integrity_error", "CANCELLED_CHECK");
        // retry connect
        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_CONNECT);
    }

    @Override
    public final void onIntegrityCanceled(String integrityToken) {

        ApiComms.integrityCheckInProgress = false;
        AppClass.instance.apiQueue.removeAction(this.action);
        // Only the token is written; google_integrity_error keeps whatever an earlier check
        // stored.
        Preferences.putString2("google_integrity_token", integrityToken);
        // retry connect
        AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_CONNECT);
    }
}
