package com.cylenia.vpn.database.items;

import androidx.room.Entity;

/**
 * A past connection to a region, with its time and VIP preference.
 */
@Entity
public class RecentConnection {
    public int regionId = 0;

    public long timestamp = 0L;

    public boolean preferVip = false;

    public RecentConnection(int id, long time, boolean vipPreference) {
        regionId = id;
        timestamp = time;
        preferVip = vipPreference;
    }

    public RecentConnection() {}
}
