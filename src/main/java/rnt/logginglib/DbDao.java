/*
 * Room queries over the LogEntry table: insert, update and delete by id, fetch a batch with state
 * 0, and trim or reset rows with state 3.
 */
package rnt.logginglib;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface DbDao {

    @Query("SELECT * FROM logentry  WHERE state = 0 ORDER BY id ASC LIMIT 250")
    ArrayList<LogEntry> getPendingEntries();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertEntry(LogEntry entry);

    @Update
    void updateEntries(List<LogEntry> entries);

    @Delete
    void deleteEntries(List<LogEntry> entries);

    /**
     * Keeps the 250 highest-id rows with state 3 and deletes older ones with that state; e.g. with
     * 300 such rows at ids 1 to 300, ids 1 to 50 go.
     */
    @Query("DELETE FROM LogEntry WHERE id NOT IN (SELECT id FROM LogEntry WHERE state = 3 ORDER BY id DESC LIMIT 250) AND state = 3")
    void trimSentEntries();

    @Query("UPDATE LogEntry SET state = 0 WHERE state = 3 AND datetime(time) > datetime(:time)")
    void resetSentSince(String time);
}
