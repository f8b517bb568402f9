/*
 * Builds Room's open helper for a four-table schema at version 11 and answers Room's runtime
 * questions about it. createAllTables runs CREATE_STATEMENTS and records IDENTITY_HASH, and
 * onValidateSchema compares each table on disk against the expected columns through check,
 * returning the first mismatch. onOpen passes the database to the base class and starts the
 * invalidation tracker, which watches the same four tables that clearAllTables empties. appDao
 * creates a single DataDao_Impl on first use and returns it to every later caller.
 */
package com.cylenia.vpn.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The implementation Room loads by reflection for AppDatabase (Room.databaseBuilder looks up
 * "AppDatabase_Impl"). Written by hand: schema version 11, with exactly the columns DataDao_Impl
 * reads and writes. prefer_vip has DEFAULT 0 in both tables, as MIGRATION_10_11 adds it, so a
 * migrated database and a new one have the same schema.
 */
class AppDatabase_Impl : AppDatabase() {
  /**
   * Volatile so that the unlocked read in appDao sees a DAO another thread created under the lock.
   */
  @Volatile
  private var _dataDao: DataDao? = null

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 11 here is the version RoomOpenHelper compares with the stored one to decide whether
    // migrations run. The same hash is passed twice, as the current identity and the legacy one.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(11) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        for (_sql: String in CREATE_STATEMENTS) {
          db.execSQL(_sql)
        }
        // The fixed row 42 of room_master_table holds the identity hash checked on later opens.
        // INSERT OR REPLACE keeps that row single even if creation runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')")
      }

      // After the four tables are dropped, each registered callback hears of the destructive
      // migration so that it can react before the tables are recreated.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `VpnRegion`")
        db.execSQL("DROP TABLE IF EXISTS `DnsEntry`")
        db.execSQL("DROP TABLE IF EXISTS `RecentConnection`")
        db.execSQL("DROP TABLE IF EXISTS `FavouriteRegion`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set first, because the invalidation tracker and the base class's
        // transaction methods work on it.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // column arguments are name, type, notNull, key position (1 is the first key column, 0 is
        // not a key) and default. Worked count: id, serverId, name and countryCode, then ten
        // flags, then prefer_vip give the 15 columns sized here.
        val _columnsVpnRegion = HashMap<String, TableInfo.Column>(15)
        _columnsVpnRegion.put("id", column("id", "INTEGER", true, 1, null))
        _columnsVpnRegion.put("serverId", column("serverId", "INTEGER", true, 0, null))
        _columnsVpnRegion.put("name", column("name", "TEXT", false, 0, null))
        _columnsVpnRegion.put("countryCode", column("countryCode", "TEXT", false, 0, null))
        for (_name: String in arrayOf("forAndroid", "forIos", "wireguard", "openvpn", "sstp", "vip", "free", "selected", "x", "y")) {
          _columnsVpnRegion.put(_name, column(_name, "INTEGER", true, 0, null))
        }
        // The default "0" must stay in step with DEFAULT 0 in CREATE_STATEMENTS, or a fresh and a
        // migrated table compare unequal.
        _columnsVpnRegion.put("prefer_vip", column("prefer_vip", "INTEGER", true, 0, "0"))
        val _r1 = check(db, "VpnRegion", _columnsVpnRegion)
        // The first failing table is returned at once, so later tables are not checked.
        if (!_r1.isValid) return _r1

        // Worked count: id and serverId, four TEXT columns and three flags give 9.
        val _columnsDnsEntry = HashMap<String, TableInfo.Column>(9)
        _columnsDnsEntry.put("id", column("id", "INTEGER", true, 1, null))
        _columnsDnsEntry.put("serverId", column("serverId", "INTEGER", true, 0, null))
        for (_name: String in arrayOf("name", "description", "address", "addressAlt")) {
          _columnsDnsEntry.put(_name, column(_name, "TEXT", false, 0, null))
        }
        for (_name: String in arrayOf("isDefault", "active", "isCustom")) {
          _columnsDnsEntry.put(_name, column(_name, "INTEGER", true, 0, null))
        }
        val _r2 = check(db, "DnsEntry", _columnsDnsEntry)
        if (!_r2.isValid) return _r2

        val _columnsRecentConnection = HashMap<String, TableInfo.Column>(3)
        _columnsRecentConnection.put("serverId", column("serverId", "INTEGER", true, 1, null))
        _columnsRecentConnection.put("lastConnection", column("lastConnection", "INTEGER", true, 0, null))
        _columnsRecentConnection.put("prefer_vip", column("prefer_vip", "INTEGER", true, 0, "0"))
        val _r3 = check(db, "RecentConnection", _columnsRecentConnection)
        if (!_r3.isValid) return _r3

        val _columnsFavouriteRegion = HashMap<String, TableInfo.Column>(1)
        _columnsFavouriteRegion.put("serverId", column("serverId", "INTEGER", true, 1, null))
        // FavouriteRegion holds only its key, so a row exists exactly when a server id is a
        // favourite.
        return check(db, "FavouriteRegion", _columnsFavouriteRegion)
      }
    }, IDENTITY_HASH, IDENTITY_HASH)
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS shadow tables or views exist, so the tracker gets empty maps and only the named
    // tables.
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "VpnRegion", "DnsEntry", "RecentConnection", "FavouriteRegion")
  }

  override fun clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All four deletes share one transaction, so a failure part-way leaves every table as it
      // was.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `VpnRegion`")
      _db.execSQL("DELETE FROM `DnsEntry`")
      _db.execSQL("DELETE FROM `RecentConnection`")
      _db.execSQL("DELETE FROM `FavouriteRegion`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The WAL checkpoint runs after the transaction ends. VACUUM runs only outside any enclosing
      // transaction, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    // DataDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(DataDao::class.java, emptyList<Class<*>>())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // Empty: the schema declares no auto-migrations and no specs for them.
    return HashSet<Class<out AutoMigrationSpec>>()
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList<Migration>()
  }

  override fun appDao(): DataDao {
    val _existing = _dataDao
    if (_existing != null) {
      return _existing
    }
    // Double-checked locking: the null test inside the lock stops two threads that passed the
    // unlocked check from creating two DAOs.
    synchronized(this) {
      if (_dataDao == null) {
        _dataDao = DataDao_Impl(this)
      }
      // Cannot be null here, since it was assigned inside this same lock.
      return _dataDao!!
    }
  }

  companion object {
    /** The schema of version 11, one statement per entity. */
    val CREATE_STATEMENTS: Array<String> = arrayOf(
        "CREATE TABLE IF NOT EXISTS `VpnRegion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `name` TEXT, `countryCode` TEXT, `forAndroid` INTEGER NOT NULL, `forIos` INTEGER NOT NULL, `wireguard` INTEGER NOT NULL, `openvpn` INTEGER NOT NULL, `sstp` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `free` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `prefer_vip` INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE IF NOT EXISTS `DnsEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `address` TEXT, `addressAlt` TEXT, `isDefault` INTEGER NOT NULL, `active` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `RecentConnection` (`serverId` INTEGER NOT NULL, `lastConnection` INTEGER NOT NULL, `prefer_vip` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`serverId`))",
        "CREATE TABLE IF NOT EXISTS `FavouriteRegion` (`serverId` INTEGER NOT NULL, PRIMARY KEY(`serverId`))")

    /** md5 of CREATE_STATEMENTS joined by newlines; change both together. */
    const val IDENTITY_HASH: String = "f79500a68b18a0742ddc9b6e7cb7a41b"

    /**
     * Marks each column as built from the entity side, the form TableInfo compares against columns
     * read from the database.
     */
    private fun column(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int, defaultValue: String?): TableInfo.Column =
        TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_ENTITY)

    /**
     * The expected table declares no foreign keys or indices. It is compared with TableInfo.read,
     * and on any difference the message shows both versions for debugging.
     */
    private fun check(db: SupportSQLiteDatabase, table: String, columns: HashMap<String, TableInfo.Column>): RoomOpenHelper.ValidationResult {
      val _info = TableInfo(table, columns, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
      val _existing: TableInfo = TableInfo.read(db, table)
      if (_info != _existing) {
        return RoomOpenHelper.ValidationResult(false, table + "(com.cylenia.vpn.database.items." + table + ").\n Expected:\n" + _info + "\n Found:\n" + _existing)
      }
      return RoomOpenHelper.ValidationResult(true, null)
    }
  }
}
