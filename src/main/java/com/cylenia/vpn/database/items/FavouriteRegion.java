package com.cylenia.vpn.database.items;

import androidx.room.Entity;

/**
 * One row per favourited region, identified only by regionId.
 */
@Entity
public class FavouriteRegion {

    public int regionId = 0;

    public FavouriteRegion(int id) {
        regionId = id;
    }

    public FavouriteRegion() {}
}
