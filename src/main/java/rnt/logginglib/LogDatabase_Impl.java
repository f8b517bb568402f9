/*
 * Opens the Room database behind LogDatabase, holding the single LogEntry table. createOpenHelper
 * wires a RoomOpenHelper whose delegate creates, drops, validates and opens the schema, stamping
 * IDENTITY_HASH into room_master_table. Room compares that stored hash with the one given here on
 * every open. The schema is therefore spelled out twice, in CREATE_LOG_ENTRY and in
 * onValidateSchema, and both must change together with the hash. getDao lazily builds one
 * DbDao_Impl per database instance, and clearAllTables empties the log outside the main thread.
 */
package rnt.logginglib;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room loads by reflection for LogDatabase (Room.databaseBuilder looks up
 * "LogDatabase_Impl"). Written by hand: the schema is the one table LogEntry, with exactly the
 * columns DbDao_Impl reads and writes.
 */
public final class LogDatabase_Impl extends LogDatabase {
    /**
     * Columns must match onValidateSchema exactly: id is the autoincrement primary key, level and
     * state are NOT NULL integers, and time and message are nullable text. A mismatch fails
     * validation when an existing file is opened.
     */
    static final String CREATE_LOG_ENTRY = "CREATE TABLE IF NOT EXISTS `LogEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT, `level` INTEGER NOT NULL, `message` TEXT, `state` INTEGER NOT NULL)";

    /** md5 of the CREATE statement above; change both together. */
    static final String IDENTITY_HASH = "8275c6866d2df2f495b8c7b0246d5e0b";

    /**
     * Volatile, so the unlocked read in getDao sees a fully built DbDao_Impl published by another
     * thread (double-checked locking).
     */
    private volatile DbDao _dbDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) declares schema version 1. IDENTITY_HASH is passed as both the current and
        // the legacy hash, so a database stamped with any other hash is rejected on open, unless a
        // migration or a destructive fallback applies.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_LOG_ENTRY);
                // Room's bookkeeping table; RoomOpenHelper reads the hash back from row 42 on
                // later opens to confirm the file matches this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs when Room falls back to destructive migration. Only LogEntry is dropped
                // here; the registered callbacks are then told, so they can react to the lost
                // data.
                db.execSQL("DROP TABLE IF EXISTS `LogEntry`");
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised, because the
                // tracker works against this open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room's standard pre-migration step, clearing full-text-search sync triggers
                // before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected shape of LogEntry. Only id has primary-key position 1; the notNull
                // flags mirror the NOT NULL markers in CREATE_LOG_ENTRY (id, level, state true;
                // time, message false).
                final Map<String, TableInfo.Column> _columnsLogEntry = new HashMap<>(5);
                _columnsLogEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogEntry.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogEntry.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogEntry.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogEntry.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoLogEntry = new TableInfo("LogEntry", _columnsLogEntry,
                        new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingLogEntry = TableInfo.read(db, "LogEntry");
                // TableInfo equality compares columns, foreign keys and indices. On a difference,
                // Room fails the open with this message, which prints both shapes side by side.
                if (!_infoLogEntry.equals(_existingLogEntry)) {
                    return new RoomOpenHelper.ValidationResult(false, "LogEntry(rnt.logginglib.LogEntry).\n"
                            + " Expected:\n" + _infoLogEntry + "\n Found:\n" + _existingLogEntry);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name comes from the builder configuration; a null name gives an in-memory
        // database under SupportSQLiteOpenHelper's rules.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final Map<String, String> _shadowTablesMap = new HashMap<>(0);
        final Map<String, Set<String>> _viewTables = new HashMap<>(0);
        // The tracker watches LogEntry, so observable queries on it are re-run after writes; there
        // are no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LogEntry");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because the
        // delete, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `LogEntry`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint runs after the transaction ends, so the deleted rows are written
            // out of the write-ahead log. VACUUM is then skipped while an outer transaction is
            // still open, because SQLite refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // DbDao needs no type converters; the empty list tells Room there is nothing to supply.
        _typeConvertersMap.put(DbDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist for version 1, so Room gets an empty, mutable list.
        return new ArrayList<>(Arrays.<Migration>asList());
    }

    @Override
    public DbDao getDao() {
        // The fast path avoids locking once the DAO exists; the second null check inside the lock
        // stops two threads racing to build two instances.
        if (_dbDao != null) {
            return _dbDao;
        } else {
            synchronized (this) {
                if (_dbDao == null) {
                    _dbDao = new DbDao_Impl(this);
                }
                return _dbDao;
            }
        }
    }
}
