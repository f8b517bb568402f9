/*
 * Declares the Room database over four entity tables at schema version 11 and exposes its DAO
 * through appDao(). MIGRATION_10_11 upgrades a version 10 file in place by adding a prefer_vip
 * flag to two tables.
 */
package com.cylenia.vpn.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cylenia.vpn.database.items.DnsEntry;
import com.cylenia.vpn.database.items.FavouriteRegion;
import com.cylenia.vpn.database.items.RecentConnection;
import com.cylenia.vpn.database.items.VpnRegion;

@Database(entities = {
        VpnRegion.class,
        DnsEntry.class,
        RecentConnection.class,
        FavouriteRegion.class
}, version = 11)
public abstract class AppDatabase extends RoomDatabase {

    public abstract DataDao appDao();

    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE VpnRegion ADD COLUMN `prefer_vip` INTEGER NOT NULL DEFAULT 0");
            // Existing rows get 0 (false). Room checks the migrated table against the entity, so
            // this default must match the defaultValue "0" on RecentConnection.preferVip.
            db.execSQL("ALTER TABLE RecentConnection ADD COLUMN `prefer_vip` INTEGER NOT NULL DEFAULT 0");
        }
    };
}
