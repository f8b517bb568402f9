// Stand-in for Huawei Mobile Services / the Huawei update SDK (com.huawei.*), which are not served:
// only the members the app calls. This device has no Huawei services and the store knows no update.
package com.huawei.hms.jos;

import android.content.Context;

public class JosApps {
    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }
}
