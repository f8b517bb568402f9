/*
 * Room entity with one row per region id, holding the last connection time and the VIP preference
 * whose default of 0 matches MIGRATION_10_11.
 */
package com.cylenia.vpn.database.items;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class RecentConnection {
    @PrimaryKey
    @ColumnInfo(name = "serverId")
    public int regionId = 0;

    @ColumnInfo(name = "lastConnection")
    public long timestamp = 0L;

    @ColumnInfo(name = "prefer_vip", defaultValue = "0")
    public boolean preferVip = false;

    public RecentConnection(int id, long time, boolean vipPreference) {
        regionId = id;
        timestamp = time;
        preferVip = vipPreference;
    }

    public RecentConnection() {}
}
