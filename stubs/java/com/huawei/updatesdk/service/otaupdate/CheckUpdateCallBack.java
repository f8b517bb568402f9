// Stand-in for Huawei Mobile Services / the Huawei update SDK (com.huawei.*), which are not served:
// only the members the app calls. This device has no Huawei services and the store knows no update.
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int responseCode);

    void onUpdateStoreError(int responseCode);
}
