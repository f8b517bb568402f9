/*
 * The position is used differently per mode. In mode 0 it is passed to toggleFavourite as is. On
 * the other path it indexes the connection fragment's serviceList, and the id and preferVip of
 * that entry are saved before a reconnect broadcast.
 */
package com.cylenia.vpn.fragment;

import android.content.Intent;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.database.items.VpnRegion;

/**
 * Mode 0 expects a RegionsList.RegionClickListener target and toggles a favourite. Any other mode expects a
 * ConnectionFragment. A target of the wrong type throws ClassCastException in run().
 */
public final class RegionClickTask implements Runnable {
    public final int mode;
    public final Object target;
    public final int position;

    public RegionClickTask(int position, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RegionsList.RegionClickListener regionsList$3 = (RegionsList.RegionClickListener) this.target;
                int i = this.position;
                // The index is remembered only when isDeviceInfoEnabled returns true; the
                // favourite toggle and the refresh happen in both cases.
                if (regionsList$3.regionsList.isDeviceInfoEnabled()) {
                    regionsList$3.regionsList.lastClickedIndex = i;
                }
                AppClass.getDatabase().appDao().toggleFavourite(i);
                // refreshRegions follows the database write, so the list is reloaded after the
                // toggle.
                regionsList$3.regionsList.refreshRegions();
                return;
            default:
                ConnectionFragment connectionFragment = (ConnectionFragment) this.target;
                // A detached or unavailable fragment skips both the write and the broadcast, so
                // requireActivity is never called on a fragment with no host.
                if (!connectionFragment.isDetachedOrUnavailable()) {
                    AppClass.getDatabase().appDao().setRegionFlag(((VpnRegion) connectionFragment.serviceList.get(this.position)).id, ((VpnRegion) connectionFragment.serviceList.get(this.position)).preferVip);
                    // setPackage limits the reconnect broadcast to this app's own package.
                    connectionFragment.requireActivity().sendBroadcast(new Intent("action_perform_reconnect").setPackage(connectionFragment.requireContext().getPackageName()));
                    return;
                }
                return;
        }
    }
}
