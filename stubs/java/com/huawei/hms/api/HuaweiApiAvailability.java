// Stand-in for Huawei Mobile Services / the Huawei update SDK (com.huawei.*), which are not served:
// only the members the app calls. The services count as present when their core package is installed
// on the device (none is, unless a test installs it); the store knows no update.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** Result code 1: the services are missing (0 would mean present). */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            return 0;
        } catch (Exception e) {
            return SERVICE_MISSING;
        }
    }
}
