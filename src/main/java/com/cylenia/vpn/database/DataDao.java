/*
 * Room data access for regions, DNS entries, favourites and recent connections, where Room
 * implements the abstract methods and three concrete methods combine them. getRegionsForTab merges
 * region lists per tab, marks favourites and sorts favourites first. toggleFavourite flips a
 * region's favourite row. getRecentRegions turns recent-connection rows into region objects
 * carrying the stored VIP preference.
 */
package com.cylenia.vpn.database;

import androidx.room.Dao;
import androidx.lifecycle.LiveData;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.database.items.DnsEntry;
import com.cylenia.vpn.database.items.FavouriteRegion;
import com.cylenia.vpn.database.items.RecentConnection;
import com.cylenia.vpn.database.items.VpnRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Dao
public abstract class DataDao {

    public abstract void insertRegions(ArrayList<Integer> entries);

    public abstract void setRegionFlag(int regionId, boolean flag);

    public abstract void updateRegion(VpnRegion region);

    public abstract VpnRegion getRegionById(int regiondId);

    public abstract VpnRegion getRegionByCode(int regionCode);

    public abstract ArrayList getAllRegions();

    public abstract ArrayList getVipRegions();

    public abstract ArrayList getRegionsByType();

    /**
     * Tab 1 gives the VIP regions, tab 2 the getRegionsByType list, and tab 3 both, with VIP first
     * before sorting; any other value gives an empty list. VIP regions are marked unlocked here.
     * Each region then gets isFavourite from its own favourite lookup, one query per region,
     * before the sort.
     */
    public List<VpnRegion> getRegionsForTab(int tab) {
        ArrayList<VpnRegion> allRegions = null;
        List<VpnRegion> vipRegions;
        List<VpnRegion> otherRegions;
        switch (tab) {
            case 3:
                vipRegions = AppClass.getDatabase().appDao().getVipRegions();
                for (int i=0; i<vipRegions.size(); i++) {
                    vipRegions.get(i).isLocked = false;
                }
                otherRegions = AppClass.getDatabase().appDao().getRegionsByType();
                allRegions = new ArrayList();
                allRegions.addAll(vipRegions);
                allRegions.addAll(otherRegions);
                break;

            case 2:
                allRegions = AppClass.getDatabase().appDao().getRegionsByType();
                break;

            case 1:
                allRegions = AppClass.getDatabase().appDao().getVipRegions();
                for (int i=0; i<allRegions.size(); i++) {
                    allRegions.get(i).isLocked = false;
                }
                break;
            default:
                allRegions = new ArrayList();
                break;
        }

        for (int i=0; i<allRegions.size(); i++) {
            allRegions.get(i).isFavourite = getFavouriteByRegionId(allRegions.get(i).id) != null;
        }

        // A favourite always precedes a non-favourite, and within a group names compare with
        // case-sensitive String.compareTo. Example: favourite "Oslo" with "amsterdam" and "Zurich"
        // gives Oslo, Zurich, amsterdam, because 'Z' sorts before 'a'.
        Collections.sort(allRegions, (region1, region2) -> {
            if (region1.isFavourite && !region2.isFavourite) {
                return -1;
            } else if (!region1.isFavourite && region2.isFavourite) {
                return 1;
            } else {
                return region1.name.compareTo(region2.name);
            }
        });

        return allRegions;
    }

    public abstract VpnRegion getSelectedRegion();

    public abstract void insertDnsEntry(DnsEntry entry);

    public abstract void updateDnsEntry(DnsEntry entry);

    public abstract void updateDnsEntries(ArrayList entries);

    public abstract DnsEntry getDnsEntryById(int dnsId);

    public abstract DnsEntry getDefaultDnsEntry();

    public abstract void deleteDnsEntry(int id);

    public abstract void deleteRegion(int regionId);

    public abstract void deleteRegionsNotIn(ArrayList<Integer> regionIds);

    public abstract DnsEntry getSelectedDnsEntry();

    public abstract ArrayList getAllDnsEntries();


    /**
     * FAVOURITE REGIONS
     */
    public abstract void insertFavourite(FavouriteRegion favourite);

    public abstract void deleteFavourite(int regionId);

    public abstract ArrayList getFavourites();

    public abstract FavouriteRegion getFavouriteByRegionId(int regionId);

    /**
     * An existing favourite row is deleted and a missing one inserted, so two calls restore the
     * original state.
     */
    public void toggleFavourite(int regionId) {
        FavouriteRegion fav = getFavouriteByRegionId(regionId);
        if (fav != null) {
            deleteFavourite(regionId);
        } else {
            insertFavourite(new FavouriteRegion(regionId));
        }
    }

    public abstract LiveData observeFavourites();

    /**
     * RECENT CONNECTIONS
     */
    public abstract void insertRecentConnection(RecentConnection recentConnection);

    public abstract void deleteRecentConnection(int regionId);

    public abstract ArrayList getRecentConnections();

    public abstract void clearRecentConnections();

    /**
     * Resolves recent-connection rows to regions in the order getRecentConnections returns them,
     * copying each row's preferVip onto its region. Rows whose region no longer exists are skipped
     * and not counted. Example: rows for regions 4, 9 (deleted) and 2 give [4, 2].
     */
    public ArrayList<VpnRegion> getRecentRegions() {
        List<RecentConnection> regions = getRecentConnections();
        ArrayList<VpnRegion> recentRegions = new ArrayList();
        for (int i = 0; i < regions.size(); i++) {
            VpnRegion vpnRegion = getRegionById(regions.get(i).regionId);
            if (vpnRegion != null) {
                vpnRegion.preferVip = regions.get(i).preferVip;
                recentRegions.add(vpnRegion);
            }
            // Stops at five resolved regions, and later rows are never looked up.
            if (recentRegions.size() == 5) {
                return recentRegions;
            }
        }
        return recentRegions;
    }
}
