/*
 * Saves a region choice from the regions list and reconnects, unless the VIP checks send it
 * elsewhere. It reads the stored region from the database and applies the VIP rules. It then
 * either hands off to UiUpdateRunnable mode 1, or writes the flag, broadcasts a reconnect and
 * posts NavigateHomeTask. The listener's processing flag is reset on both early exits.
 */
package com.cylenia.vpn.fragment;

import android.content.Intent;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.database.items.VpnRegion;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;

public final class RegionUpdateTask implements Runnable {
    public final RegionsList.RegionClickListener listener;
    public final boolean enabled;
    public final VpnRegion region;

    public RegionUpdateTask(RegionsList.RegionClickListener listener, VpnRegion region, boolean enabled) {
        this.listener = listener;
        this.region = region;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        RegionsList.RegionClickListener listener = this.listener;
        VpnRegion region = this.region;
        boolean enabled = this.enabled;
        RegionsList regionsList = listener.regionsList;
        if (regionsList.isDetachedOrUnavailable()) {
            listener.processing = false;
            return;
        }

        if (region.id != 0) {
            // The stored row is used rather than the passed object, and its preferVip is set to
            // the new value before the check.
            VpnRegion regionByCode = AppClass.getDatabase().appDao().getRegionByCode(region.id);
            regionByCode.preferVip = enabled;
            // Example: a region that passes isVipRegion always diverts to UiUpdateRunnable.
            // Otherwise, a non-VIP profile diverts on tab 2 or when enabled is true. With enabled
            // false on another tab, the code falls through to the save.
            if (Statics.isVipRegion(regionByCode) || ((regionsList.selectedTab == 2 || enabled) && !Preferences.isVipProfile())) {
                Statics.runInBackground(new UiUpdateRunnable(1, listener, regionByCode));
                listener.processing = false;
                return;
            }
        }

        // A region id of 0 skips the lookup and reaches this write directly.
        AppClass.getDatabase().appDao().setRegionFlag(region.id, enabled);
        AppLogger.logMessage("On onRegionClicked");
        regionsList.requireActivity().sendBroadcast(new Intent("action_perform_reconnect").setPackage(regionsList.requireContext().getPackageName()));
        Statics.runInBackground(new NavigateHomeTask(listener));
    }
}
