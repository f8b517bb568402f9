/*
 * Switches the regions list tab: actions 0 and 1 and any other code set selectedTab to 1, 2 and 3,
 * then restyle the tabs and reload the regions.
 */
package com.cylenia.vpn.fragment;

import android.view.View;

public final class RegionsListClickListener implements View.OnClickListener {
    public final int action;
    public final RegionsList regionsList;

    public RegionsListClickListener(RegionsList regionsList, int action) {
        this.action = action;
        this.regionsList = regionsList;
    }
    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // The tab value later becomes the adapter's displayMode when UiUpdateRunnable
                // delivers the reloaded regions.
                regionsList.selectedTab = 1;
                regionsList.updateTabStyles();
                regionsList.refreshRegions();
                break;
            case 1:
                regionsList.selectedTab = 2;
                regionsList.updateTabStyles();
                regionsList.refreshRegions();
                break;
            default:
                regionsList.selectedTab = 3;
                regionsList.updateTabStyles();
                regionsList.refreshRegions();
                break;
        }
    }
}
