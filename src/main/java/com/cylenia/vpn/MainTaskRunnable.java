/*
 * Runs one of two tasks chosen by taskKind. Kind 0 broadcasts updated_regions_list, limited to
 * this app's package. Any other kind looks up the selected region in the database and, if Statics
 * accepts it as valid, logs its name with the activity's class name on Statics' executor.
 */
package com.cylenia.vpn;

import android.content.Context;
import android.content.Intent;

import com.cylenia.vpn.database.items.VpnRegion;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.Statics;

/**
 * Kind 0 expects a Context target. Any other kind expects a MainActivity.
 */
public final class MainTaskRunnable implements Runnable {
    public final int taskKind;
    public final Object target;
    public MainTaskRunnable(Object target, int taskKind) {
        this.taskKind = taskKind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.taskKind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Context activity = (Context) obj;
                activity.sendBroadcast(new Intent("updated_regions_list").setPackage(activity.getPackageName()));
                return;
            default:
                MainActivity mainActivity = (MainActivity) obj;
                // The query runs on whatever thread runs this task; no log line is written when
                // the region fails the check.
                VpnRegion regionById = AppClass.getDatabase().appDao().getSelectedRegion();
                if (Statics.isValidRegion(regionById)) {
                    Statics.execute(() -> AppLogger.logMessage("Selected region: " + regionById.name + " (" + mainActivity.getLocalClassName() + ")"));
                    return;
                }
                return;
        }
    }
}
