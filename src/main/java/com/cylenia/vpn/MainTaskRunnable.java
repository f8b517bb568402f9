package com.cylenia.vpn;

import android.content.Context;
import android.content.Intent;

import com.cylenia.vpn.database.items.VpnRegion;
import com.cylenia.vpn.utils.Statics;

/**
 * Kind 0 expects a MainActivity$5 target. Any other kind expects a MainActivity.
 */
public final class MainTaskRunnable implements Runnable {
    public final int taskKind;
    public final Object target;
    public MainTaskRunnable(Object obj, int i) {
        this.taskKind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.taskKind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainActivity$5 mainActivity$5 = (MainActivity$5) obj;
                Context activity = mainActivity$5.outer;
                // setPackage limits the broadcast to this app, so receivers registered as not
                // exported still get it.
                activity.sendBroadcast(new Intent("updated_regions_list").setPackage(activity.getPackageName()));
                return;
            default:
                MainActivity mainActivity = (MainActivity) obj;
                MainActivity instance = MainActivity.instance;
                // Reads the database on the calling thread. Further work is handed to
                // Statics.execute only when the selected region is valid.
                VpnRegion regionById = AppClass.getDatabase().dataDao().getSelectedRegion();
                if (Statics.isValidRegion(regionById)) {
                    Statics.execute(new com.facebook.appevents.codeless.a_2(12, mainActivity, regionById));
                    return;
                }
                return;
        }
    }
}
