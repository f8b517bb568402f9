/*
 * Runs work that was confirmed in a dialog or queued in the background. The int mode chooses both
 * the job and the type the Object target is cast to. Mode 0 queues account deletion, mode 1
 * removes a saved DNS connection, mode 2 signs the user out and queues a fresh session, and any
 * other mode starts a log upload on a new thread. A target of the wrong type for its mode throws
 * ClassCastException.
 */
package com.cylenia.vpn.fragment;

import android.widget.EditText;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.database.items.DnsEntry;
import com.cylenia.vpn.items.VpnController;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.network.RequestParams;

import io.reactivex.rxjava3.functions.Action;

import java.util.LinkedHashMap;

import zerahide.vpn.R;

public final class ConfirmAction implements Action {
    public final int mode;
    public final Object target;

    public ConfirmAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) this.target;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // The password is read from the fragment's input field when the user confirms, so
                // it is whatever the field holds at that moment.
                linkedHashMap.put(RequestParams.PASSWORD, ((EditText) deleteAccountFragment.rootView.findViewById(R.id.password_input)).getText().toString());
                AppClass.instance.apiQueue.enqueueWithData(ApiQueueAction.ACTION_DELETE_ACCOUNT, linkedHashMap);
                deleteAccountFragment.showProgressDialog();
                return;
            case 1:
                DnsEntry dnsEntry = (DnsEntry) this.target;
                AppClass.getDatabase().appDao().deleteRecentConnection(dnsEntry.localId);
                return;
            case 2:
                ProfileSettings profileSettings = (ProfileSettings) this.target;
                // Sign-out runs in this order: blank the stored sid and username, queue logout,
                // disconnect any VPN controller whose state is not 600, then queue the license,
                // login and update requests.
                Preferences.putString2("sid", "");
                Preferences.putString2("username", "");
                AppClass.showToast(profileSettings.getString(R.string.sign_out_succes));
                AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_LOGOUT);
                VpnController vpnController = AppClass.vpnController;
                if (vpnController != null && vpnController.getState() != 600) {
                    AppClass.vpnController.disconnect();
                }
                AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_GET_LICENSE);
                AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_LOGIN);
                // Writes 0 for last_app_info_update just before ACTION_UPDATE is queued.
                Preferences.putLong2(0L, "last_app_info_update");
                AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
                profileSettings.showProgressDialog();
                return;
            default:
                SupportFragment supportFragment = (SupportFragment) this.target;
                // A new Thread runs the log task, so its package lookups and logging-database call
                // happen off the calling thread.
                new Thread(new SupportLogTask(supportFragment, 0)).start();
                return;
        }
    }
}
