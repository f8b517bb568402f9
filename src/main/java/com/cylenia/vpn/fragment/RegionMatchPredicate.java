/*
 * Matches a VpnRegion whose id equals regionsList.lastClickedIndex as read at test time, so that
 * field holds a region id, not a list position.
 */
package com.cylenia.vpn.fragment;

import com.cylenia.vpn.database.items.VpnRegion;

import java.util.function.Predicate;

public final class RegionMatchPredicate implements Predicate<VpnRegion> {
    public final RegionsList regionsList;

    public RegionMatchPredicate(RegionsList regionsList) {
        this.regionsList = regionsList;
    }

    @Override
    public boolean test(VpnRegion regionIn) {
        return regionIn.id == regionsList.lastClickedIndex;
    }
}
