/*
 * Stores the result of a licensing check that ran as a queued API action, then releases that
 * action.
 */
package com.cylenia.vpn.utils.network;

import com.cylenia.google_licensing.LicensingUtil;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.ErrorHelper;
import com.cylenia.vpn.utils.Preferences;

class LicenseActionCallback implements LicensingUtil.LicensingUtilCheckCallback {
    public final ApiComms apiComms;
    public final String action;


    public LicenseActionCallback(ApiComms apiComms, String action) {
        this.apiComms = apiComms;
        this.action = action;
    }

    @Override
    public final void onResult(int errorCode, String licenseDataId, String licenseResponse, String signature) {
        // 256 is the one code treated as success. Any other code is logged through ErrorHelper,
        // but the response, signature and check time are stored in every case.
        if (errorCode != 256) {
            AppLogger.logMessage("getAppLicenseData error : " + ErrorHelper.getVpnErrorCode(errorCode));
        }
        Preferences.putInt2(errorCode, "license_check_error");
        Preferences.putString2("license_data", licenseResponse);
        Preferences.putString2("license_signature", signature);
        Preferences.putLong2(System.currentTimeMillis(), "license_check_time");
        // Unlike LicenseCheckCallback, this stores no license_data_id and queues nothing. It
        // clears the static licenseCheckInProgress flag and removes its own queue entry.
        ApiComms.licenseCheckInProgress = false;
        AppClass.instance.apiQueue.removeAction(this.action);
    }
}
