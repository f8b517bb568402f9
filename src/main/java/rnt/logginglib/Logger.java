package rnt.logginglib;

import android.content.Context;

import androidx.room.Room;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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

    //Entries saved since the last flush, written to the database by flush(); shared by all
    //instances, as a send pass makes a new instance
    private static final List<LogEntry> pendingEntries = new ArrayList<>();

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
                dao = instance.getDatabase().getDao();

        return dao;
    }

    //Schedules the log send job via the WorkManager
    public static void scheduleLogSend(Context context) {

        // The delay is 10 * 1000 = 10000 ms.
        final OneTimeWorkRequest logSendWork =
            new OneTimeWorkRequest.Builder(LogSendWorker.class)
                .addTag("LogSendWorker")
                .setInitialDelay(sendDelayInSeconds * 1000, TimeUnit.MILLISECONDS)
                .build();

        WorkManager.getInstance(context).cancelAllWorkByTag("LogSendWorker");

        WorkManager.getInstance(context)
            .enqueue(Collections.singletonList(logSendWork));
    }

    //Sets up the logger for the app: the instance (if the app has not made one yet) and the
    //database access object, so later log calls find both
    public static void initialize(Context context) {
        if (instance == null)
            new Logger(context);
        getDao();
    }

    //Queues one entry; flush() writes the queue to the local database
    public void saveLog(LogEntry entry) {
        synchronized (pendingEntries) {
            pendingEntries.add(entry);
        }
    }

    //Writes every queued entry to the local database, oldest first. An entry whose insert fails
    //stays queued for the next flush.
    public void flush() {
        synchronized (pendingEntries) {
            while (!pendingEntries.isEmpty()) {
                getDatabase().getDao().insertEntry(pendingEntries.get(0));
                pendingEntries.remove(0);
            }
        }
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
                        .build();
            }
        }
        return database;
    }
}
