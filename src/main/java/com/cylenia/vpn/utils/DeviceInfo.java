/*
 * Reports whether the app runs on an Android TV style device by checking the package manager for
 * the leanback system feature.
 */
package com.cylenia.vpn.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceInfo {
    public final Context context;

    public DeviceInfo(Application context){
        this.context = context;
    }

    public final boolean isAndroidTv() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

}
