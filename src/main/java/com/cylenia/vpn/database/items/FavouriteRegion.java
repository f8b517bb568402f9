/*
 * Room entity marking one region as favourite, keyed by region id so each region appears at most
 * once.
 */
package com.cylenia.vpn.database.items;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class FavouriteRegion {

    @PrimaryKey
    @ColumnInfo(name = "serverId")
    public int regionId = 0;

    public FavouriteRegion(int id) {
        regionId = id;
    }

    public FavouriteRegion() {}
}
