package rnt.logginglib;

import android.content.Context;

import androidx.room.Room;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

//Gives access to the local log database and schedules the sends of queued logs.
public class Logger {
    /**
     * volatile so the double-checked lock in getDatabase sees a fully built database.
     */
    public static volatile rnt.logginglib.LogDatabase database = null;
    /**
     * Cached after the first lookup. It stays null until some Logger has been constructed.
     */
    public static DbDao dao = null;
    /**
     * The most recently constructed Logger. Its context is used to build the database.
     */
    public static Logger instance;

    //Delay in seconds before queued logs are sent
    static final short sendDelayInSeconds = 10;

    //Pool of 4 threads
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    //App context
    public Context context = null;

    //Class constructor
    public Logger(Context context) {
        this.context = context;
        instance = this;
    }

    //Returns an instance to the Data Access Object of the local database
    public static DbDao getDao() {
        // Returns null when no Logger has been constructed yet.
        if (dao == null)
            if (instance != null)
                dao = instance.getDatabase().dao();

        return dao;
    }

    //Schedules the log send job via the WorkManager
    public static void scheduleLogSend(Context context) {

        // The delay is 10 * 1000 = 10000 ms.
        final OneTimeWorkRequest logSendWork =
            new OneTimeWorkRequest.Builder(LogSendWorker.class)
                .a("LogSendWorker")
                .e(sendDelayInSeconds * 1000, TimeUnit.MILLISECONDS)
                .b();

        WorkManagerImpl.getInstance(context).a("LogSendWorker");

        WorkManagerImpl.getInstance(context)
            .b(Collections.singletonList(logSendWork));
    }

    //Create/Open a local database
    public final rnt.logginglib.LogDatabase getDatabase() {
        if (database == null) {
            // The second check inside the lock stops two threads from building two databases.
            synchronized (rnt.logginglib.LogDatabase.class) {
                // The application context is used so the database does not hold a shorter-lived
                // context.
                if (database == null)
                    database = Room.databaseBuilder(context.getApplicationContext(), LogDatabase.class, "app-log-db")
                        .b();
            }
        }
        return database;
    }
}
