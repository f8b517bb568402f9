/*
 * Carries one UI update, picked by an action code, with its inputs in two untyped slots. run casts
 * first and second according to the action, so a mismatched pair throws ClassCastException. The
 * branches update the connected-time text, show VIP-required dialogs, or store and display a ping
 * result. The last branch loads a fresh regions list into its adapter and scrolls back to the last
 * clicked region.
 */
package com.cylenia.vpn.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylenia.vpn.adapters.VpnRegionsAdapter;
import com.cylenia.vpn.database.items.VpnRegion;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.networktest.PingResult;


import java.util.List;

import zerahide.vpn.R;

public final class UiUpdateRunnable implements Runnable {
    public final int action;
    public final Object first;
    public final Object second;
    public UiUpdateRunnable(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                ConnectionFragment fragment = (ConnectionFragment) first;
                String time = (String) second;
                if (!fragment.isDetachedOrUnavailable()) {
                    // Time left is shown while the stored expiration time is still ahead of now,
                    // otherwise active-for; the label and the time sit on two lines.
                    if (Preferences.getLong2("connection_expiration_config_time") > System.currentTimeMillis()) {
                        ((TextView) fragment.rootView.findViewById(R.id.connected_time_text))
                                .setText(String.format("%s\n%s", fragment.getString(R.string.time_left), time));
                    } else {
                        ((TextView) fragment.rootView.findViewById(R.id.connected_time_text))
                                .setText(String.format("%s\n%s", fragment.getString(R.string.active_for), time));
                    }
                }
                break;
            }
            case 1: {
                RegionsList.RegionClickListener listener = (RegionsList.RegionClickListener) first;
                VpnRegion region = (VpnRegion) second;
                listener.regionsList.getDialogFactory().showVipRequiredDialog(region.id);
                break;
            }
            case 2: {
                ConnectionFragment fragment = (ConnectionFragment) first;
                VpnRegion region = (VpnRegion) second;
                // A null region falls back to region 0.
                fragment.getDialogFactory().showVipRequiredDialog(region != null ? region.id : 0);
                break;
            }
            case 3: {
                ConnectionFragment fragment = (ConnectionFragment) first;
                PingResult result = (PingResult) second;
                // Only results for the network currently in use are shown
                if (Preferences.getString2("vpn_network_ip").equals(result.endPoint)) {
                    float ping;
                    // A ping is kept only when isAdded() holds, connectionState is 3 and the ping is
                    // positive; otherwise pingTime becomes -1. The long cast drops fractions, so
                    // 42.7 becomes 42.
                    if (fragment.isAdded() && fragment.connectionState == 3 && (ping = result.avg) > 0.0F) {
                        fragment.pingTime = (long) ping;
                        fragment.getApiPreferences();
                        // Stored per network, under a key made of "ping_time_" followed by the
                        // current vpn_network_ip value.
                        Preferences.putLong2(fragment.pingTime, "ping_time_" + Preferences.getString2("vpn_network_ip"));
                    } else {
                        fragment.pingTime = -1L;
                    }
                    // Runs after either branch, so it also sees pingTime -1.
                    fragment.updatePingView();
                }
                break;
            }
            default: {
                RegionsList regionsList = (RegionsList) first;
                List regions = (List) second;
                // A detached list drops the update, leaving regionsLoading unchanged.
                if (!regionsList.isDetachedOrUnavailable()) {
                    VpnRegionsAdapter adapter = regionsList.adapter;
                    // The list is assigned by reference, and displayMode follows the tab in effect
                    // when this runs.
                    adapter.regions = regions;
                    adapter.displayMode = regionsList.selectedTab;
                    adapter.notifyDataSetChanged();
                    // Loading ends only once the adapter has been notified.
                    regionsList.regionsLoading = false;
                    // Scroll back to the region that was clicked before the list reloaded
                    if (regionsList.lastClickedIndex != -1) {
                        // RegionMatchPredicate compares lastClickedIndex with region ids, and
                        // indexOf then turns the match into a list position.
                        VpnRegion region = (VpnRegion) regions.stream()
                                .filter(new RegionMatchPredicate(regionsList)).findFirst().orElse(null);
                        int index;
                        if (region != null) {
                            index = regions.indexOf(region);
                        } else {
                            index = -1;
                        }
                        if (index != -1) {
                            // pendingFocusId receives the region id, while scrollToPosition gets
                            // the list position.
                            regionsList.adapter.pendingFocusId = regionsList.lastClickedIndex;
                            ((RecyclerView) regionsList.rootView.findViewById(R.id.regions_list_view))
                                    .scrollToPosition(index);
                        }
                        // Reset whether or not the region was found, so each click restores the
                        // scroll at most once.
                        regionsList.lastClickedIndex = -1;
                    }
                }
                break;
            }
        }
    }
}
