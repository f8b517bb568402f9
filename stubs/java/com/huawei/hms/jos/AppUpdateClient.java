// Stand-in for Huawei Mobile Services / the Huawei update SDK (com.huawei.*), which are not served:
// only the members the app calls. This device has no Huawei services and the store knows no update.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** Status 3: the store has no update for this app. */
    public static final int NO_UPGRADE_INFO = 3;

    public void checkAppUpdate(Context context, final CheckUpdateCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent info = new Intent();
            info.putExtra("status", NO_UPGRADE_INFO);
            callback.onUpdateInfo(info);
        });
    }

    /** No store is present to show the update dialog. */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean mustBtnOne) {
    }
}
