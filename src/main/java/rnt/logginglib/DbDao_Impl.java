/*
 * Room-style implementation of DbDao: the constructor builds an insert adapter, update and delete
 * adapters and two shared statements against the database, and each write method wraps its work in
 * a transaction that commits only if setTransactionSuccessful is reached, so a throw rolls back.
 * Entities bind to statement positions in column order, id first, and getPendingEntries maps
 * cursor rows back by column name.
 */
package rnt.logginglib;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class DbDao_Impl implements DbDao {
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<LogEntry> __updateAdapterOfLogEntry;
    public final EntityInsertionAdapter<LogEntry> __insertionAdapterOfLogEntry;
    public final EntityDeletionOrUpdateAdapter<LogEntry> __deletionAdapterOfLogEntry;
    /**
     * Shared statements are compiled once, handed out by acquire and returned by release, so each
     * use must release in a finally.
     */
    public final SharedSQLiteStatement __preparedStmtOfTrimSentEntries;
    public final SharedSQLiteStatement __preparedStmtOfResetSentSince;

    public DbDao_Impl(LogDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLogEntry = new EntityInsertionAdapter<LogEntry>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a new entry with the default id 0 gets a
                // fresh rowid from SQLite, while a non-zero id replaces the row that already has
                // it.
                return "INSERT OR REPLACE INTO `LogEntry` (`id`,`time`,`level`,`message`,`state`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LogEntry value) {
                statement.bindLong(1, value.id);
                // A null time or message is stored as SQL NULL; positions 1 to 5 follow the column
                // list in the query.
                if (value.time == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.time);
                }

                statement.bindLong(3, (long) value.level);
                if (value.message == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.message);
                }

                statement.bindLong(5, (long) value.state);
            }
        };
        this.__updateAdapterOfLogEntry = new EntityDeletionOrUpdateAdapter<LogEntry>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure throw, which skips setTransactionSuccessful
                // in updateEntries and rolls back the whole batch.
                return "UPDATE OR ABORT `LogEntry` SET `id` = ?,`time` = ?,`level` = ?,`message` = ?,`state` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LogEntry value) {
                statement.bindLong(1, value.id);
                if (value.time == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.time);
                }

                statement.bindLong(3, (long) value.level);
                if (value.message == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.message);
                }

                statement.bindLong(5, (long) value.state);
                // Position 6 is the WHERE id, bound from the same field as position 1, so the row
                // is matched and its id left as it was; an entry with no matching row changes
                // nothing.
                statement.bindLong(6, value.id);
            }
        };
        this.__deletionAdapterOfLogEntry = new EntityDeletionOrUpdateAdapter<LogEntry>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `LogEntry` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LogEntry value) {
                statement.bindLong(1, value.id);
            }
        };
        this.__preparedStmtOfTrimSentEntries = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM LogEntry WHERE id NOT IN (SELECT id FROM LogEntry WHERE state = 3 ORDER BY id DESC LIMIT 250) AND state = 3";
            }
        };
        this.__preparedStmtOfResetSentSince = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE LogEntry SET state = 0 WHERE state = 3 AND datetime(time) > datetime(?)";
            }
        };
    }

    @Override
    public long insertEntry(LogEntry entry) {
        // Room's guard against running this blocking call inside a suspending transaction; it
        // throws in that case.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        long id;
        try {
            // The inner finally releases the statement even if binding or executing throws. The
            // outer finally runs whether or not the insert succeeded.
            // (insertAndReturnId acquires, binds, executes and releases the statement)
            id = this.__insertionAdapterOfLogEntry.insertAndReturnId(entry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        // The rowid SQLite assigned or replaced, e.g. the next free id when entry.id was 0.
        return id;
    }

    @Override
    public void updateEntries(List<LogEntry> entries) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // All entries share one transaction, so one failing row undoes the rest; an empty list
            // commits with no change.
            this.__updateAdapterOfLogEntry.handleMultiple(entries);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void deleteEntries(List<LogEntry> entries) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // Rows are deleted by id only; the other fields of the entries are ignored.
            this.__deletionAdapterOfLogEntry.handleMultiple(entries);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void trimSentEntries() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after endTransaction, so the statement is
        // returned even when execution throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfTrimSentEntries.acquire();
        this.__db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfTrimSentEntries.release(_stmt);
        }

    }

    @Override
    public void resetSentSince(String time) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfResetSentSince.acquire();
        // A null time binds NULL, datetime(NULL) is NULL and the comparison is never true, so no
        // row is reset; the same holds for time strings datetime() cannot parse.
        if (time == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, time);
        }

        this.__db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfResetSentSince.release(_stmt);
        }

    }

    @Override
    public ArrayList<LogEntry> getPendingEntries() {
        String _sql = "SELECT * FROM logentry  WHERE state = 0 ORDER BY id ASC LIMIT 250";
        // The query takes no arguments, so the count is 0; the statement goes back to Room in the
        // finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);

        ArrayList _result;
        try {
            // Column indices are looked up once by name before iterating; a missing column throws
            // IllegalArgumentException.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            // Sized to the row count, which the LIMIT caps at 250.
            _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }

                String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }

                // The constructor takes only level, message and time, so id and state are copied
                // in afterwards.
                LogEntry _item = new LogEntry(_cursor.getInt(_cursorIndexOfLevel), _tmpMessage, _tmpTime);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.state = _cursor.getInt(_cursorIndexOfState);
                _result.add(_item);
            }
        } finally {
            // Closed and released even if reading a row throws.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }
}
