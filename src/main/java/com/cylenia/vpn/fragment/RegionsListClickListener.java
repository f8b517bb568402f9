package com.cylenia.vpn.fragment;

import android.view.View;

/**
 * Filter buttons: action 0 sets filter 1, action 1 sets filter 2, any other value sets filter 3.
 * The filter is assigned before the buttons and the list refresh, so both see the new value.
 */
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
                regionsList.filterType = 1;
                regionsList.updateFilterButtons();
                regionsList.loadRegions();
                break;
            case 1:
                regionsList.filterType = 2;
                regionsList.updateFilterButtons();
                regionsList.loadRegions();
                break;
            default:
                regionsList.filterType = 3;
                regionsList.updateFilterButtons();
                regionsList.loadRegions();
                break;
        }
    }
}
