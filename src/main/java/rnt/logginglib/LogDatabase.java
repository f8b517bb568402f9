/*
 * Room database holding the LogEntry table at schema version 1 and handing out its DbDao.
 */
package rnt.logginglib;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(
        entities = {LogEntry.class},
        version = 1
)
public abstract class LogDatabase extends RoomDatabase {
    public abstract DbDao getDao();
}
