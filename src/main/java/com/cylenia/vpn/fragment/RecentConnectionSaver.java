/*
 * Writes the currently selected VPN region to recent connections, with the current
 * epoch-millisecond time and its preferVip flag; with no selected region nothing is written.
 */
package com.cylenia.vpn.fragment;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.database.items.RecentConnection;
import com.cylenia.vpn.database.items.VpnRegion;

public final class RecentConnectionSaver implements Runnable {
    @Override
    public void run() {
        VpnRegion lastSelectedItem = AppClass.getDatabase().appDao().getSelectedRegion();
        if(lastSelectedItem != null) {
            AppClass.getDatabase().appDao().insertRecentConnection(new RecentConnection(lastSelectedItem.id, System.currentTimeMillis(), lastSelectedItem.preferVip));
        }
    }
}
