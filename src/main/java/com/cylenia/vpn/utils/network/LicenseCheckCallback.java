/*
 * Stores a licensing check result, including the license data id, and on success queues a login
 * and then an update.
 */
package com.cylenia.vpn.utils.network;

import com.cylenia.google_licensing.LicensingUtil;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.ErrorHelper;
import com.cylenia.vpn.utils.Preferences;

class LicenseCheckCallback implements LicensingUtil.LicensingUtilCheckCallback {
    public final ApiComms apiComms;


    public LicenseCheckCallback(ApiComms apiComms) {
        this.apiComms = apiComms;
    }

    @Override
    public final void onResult(int errorCode, String licenseDataId, String licenseResponse, String signature) {

        if (errorCode != 256) {
            AppLogger.logMessage("getAppLicenseData error : " + ErrorHelper.getVpnErrorCode(errorCode));
        }
        Preferences.putInt2(errorCode, "license_check_error");
        Preferences.putString2("license_data", licenseResponse);
        Preferences.putString2("license_signature", signature);
        // The data id is stored here only, not by LicenseActionCallback.
        Preferences.putString2("license_data_id", licenseDataId);
        Preferences.putLong2(System.currentTimeMillis(), "license_check_time");
        // This clears the per-instance licenseCheckRunning flag, not the static
        // licenseCheckInProgress, and no queue action is removed.
        this.apiComms.licenseCheckRunning = false;

        // Only errorCode 256 queues work: ACTION_LOGIN first, then ACTION_UPDATE. Any failure code
        // stores its result and stops.
        if (errorCode == 256) {
            AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_LOGIN);
            AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
        }
    }
}
