/*
 * Checks the Huawei app market for an update through JosApps and turns the SDK callbacks into
 * listener reports. checkForUpdate issues the request with updateCallback and marks a check in
 * progress. onUpdateInfo reads the extras of the result intent. When status is 7 it keeps the
 * update info and reports true; otherwise it reports false or passes the listener to a
 * DialogEventConsumer. startUpdate opens the SDK update dialog only when the stored info is an
 * ApkUpgradeInfo, and reports false when nothing was stored.
 */
package com.cylenia.vpn.utils.update.providers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.cylenia.vpn.dialogs.DialogEventConsumer;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.update.models.AppUpdateProvider;
import com.cylenia.vpn.utils.update.models.UpdateReadyStatusListener;

import java.util.Optional;

import java.io.Serializable;

public class HuaweiAppUpdateProvider extends AppUpdateProvider {
    public Serializable updateInfo = null;
    public final CheckUpdateCallBack updateCallback = new CheckUpdateCallBack() {
        @Override
        public final void onMarketInstallInfo(Intent intent) {
            // This callback leaves checkInProgress unchanged.
            Optional.ofNullable(listener).ifPresent(new DialogEventConsumer(6));
            AppLogger.logMessage("onMarketInstallInfo: " + Statics.describeIntent(intent));
        }

        @Override
        public final void onMarketStoreError(int rtnCode) {
            checkInProgress = false;
            notifyListener(false);
            AppLogger.logMessage("onMarketStoreError: " + rtnCode);
        }

        @Override
        public final void onUpdateInfo(Intent intent) {
            checkInProgress = false;
            AppLogger.logMessage("onUpdateInfo: " + Statics.describeIntent(intent));

            // -99 is the fallback for a missing extra, so a missing buttonstatus goes to the
            // failcause branch.
            int buttonStatus = intent.getIntExtra("buttonstatus", -99);
            // Button status 100 or 101 skips the failcause and status extras entirely.
            if(buttonStatus == 100 || buttonStatus == 101) {
                Optional.ofNullable(listener).ifPresent(new DialogEventConsumer(6));
            } else {
                int rtnCode = intent.getIntExtra("failcause", -99);
                String rtnMessage = intent.getStringExtra("failreason");
                AppLogger.logMessage("rtnCode = " + rtnCode + "rtnMessage = " + rtnMessage);

                // Only a positive failcause counts as failure. A missing failcause (-99) and a
                // value of 0 both go on to the status check. Example: failcause 3 reports false
                // without reading status.
                if(rtnCode > 0) {
                    notifyListener(false);
                } else {
                    int status = intent.getIntExtra("status", -99);
                    AppLogger.logMessage("check update status is:" + status);

                    // Statuses 4 and 9 pass the listener to a DialogEventConsumer with codes 7 and
                    // 6. Only status 7 reports true. Any other value, including a missing status
                    // (-99), reports false.
                    switch(status) {
                        case 4:
                            Optional.ofNullable(listener).ifPresent(new DialogEventConsumer(7));
                            break;
                        case 7:
                            // Replaces any earlier value for startUpdate to use. If the extra is
                            // null, true is still reported, and startUpdate will later report
                            // false.
                            updateInfo = intent.getSerializableExtra("updatesdk_update_info");
                            notifyListener(true);
                            break;
                        case 9:
                            Optional.ofNullable(listener).ifPresent(new DialogEventConsumer(6));
                            break;
                        default:
                            notifyListener(false);
                    }
                }
            }
        }

        @Override
        public final void onUpdateStoreError(int rtnCode) {
            checkInProgress = false;
            notifyListener(false);
            AppLogger.logMessage("onUpdateStoreError: " + rtnCode);
        }
    };

    public HuaweiAppUpdateProvider(final Activity activity, final UpdateReadyStatusListener listener) {
        super(activity, listener);
    }

    @Override
    public final void checkForUpdate() {
        if(checkInProgress) {
            AppLogger.logMessage("Update check in progress");
            return;
        } else if(getActivity() == null) {
            AppLogger.logMessage("Updater context is null");
            return;
        }

        // The result arrives later through updateCallback, not as a return value.
        JosApps.getAppUpdateClient(getActivity()).checkAppUpdate(getActivity(), updateCallback);
        // Set after the request is issued; within this class onUpdateInfo and the store error callbacks clear it.
        checkInProgress = true;
    }

    @Override
    public final void startUpdate() {
        Serializable updateInfo = this.updateInfo;
        if(updateInfo == null) {
            notifyListener(false);
        } else if(updateInfo instanceof ApkUpgradeInfo) {
            Activity activity = getActivity();
            // If the activity has been collected, no dialog is shown, but the success message is
            // still logged.
            if(activity != null) {
                JosApps.getAppUpdateClient((Context) activity).showUpdateDialog(activity, (ApkUpgradeInfo) this.updateInfo, false);
            }

            AppLogger.logMessage("check update success and there is a new update");
        }

    }


}
