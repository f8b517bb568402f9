/*
 * Records how an update attempt ends through three flags that the callbacks of statusListener set.
 * The activity is held weakly, so this object does not keep it alive. When a provider reports an
 * update as available and installWhenReady is set, the listener asks that provider to start the
 * update. Callers assign provider before such a report arrives.
 */
package com.cylenia.vpn.utils.update;

import android.app.Activity;

import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.update.models.AppUpdateProvider;
import com.cylenia.vpn.utils.update.models.UpdateReadyStatusListener;

import java.lang.ref.WeakReference;

public class AppUpdateManager {

    public final WeakReference<Activity> activityRef;
    public AppUpdateProvider provider;
    public boolean userCancelled = false;
    public boolean updateStarted = false;
    public boolean installWhenReady = false;


    public final UpdateReadyStatusListener statusListener = new UpdateReadyStatusListener() {
        @Override
        public final void onUserCancelled() {
            AppLogger.logMessage("User cancelled update");
            userCancelled = true;
        }

        @Override
        public final void onUpdateStarted() {
            AppLogger.logMessage("Update started");
            updateStarted = true;
        }

        @Override
        public final void onUpdateAvailable(boolean isAvailable) {
            AppLogger.logMessage(provider + " update available: " + isAvailable);

            // Any other combination sets userCancelled. For example, available=true with
            // installWhenReady=false ends the same way as a report of no update.
            if(isAvailable && installWhenReady) {
                provider.startUpdate();
            } else {
                userCancelled = true;
            }
        }
    };


    public AppUpdateManager(final Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

}
