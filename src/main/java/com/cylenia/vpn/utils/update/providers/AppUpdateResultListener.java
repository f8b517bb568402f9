package com.cylenia.vpn.utils.update.providers;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class AppUpdateResultListener implements OnSuccessListener, OnFailureListener {
    public final GoogleAppUpdateProvider provider;

    public AppUpdateResultListener(final GoogleAppUpdateProvider provider){
        this.provider = provider;
    }

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;

        // Cleared before the availability check, so a new check can start even when this result is not
        // reported.
        provider.checkInProgress = false;

        // Only availability 2 is reported, always as true; any other value leaves the listener
        // unnotified.
        if (info.updateAvailability() == 2) {
            provider.updateInfo = info;
            provider.notifyListener(info.updateAvailability() == 2);
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        provider.notifyListener(false);
        provider.checkInProgress = false;
    }

}
