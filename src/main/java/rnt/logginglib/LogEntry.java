package rnt.logginglib;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class LogEntry {
    /**
     * id 0 marks an unsaved entry. The insert turns it into NULL so SQLite assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id = 0;
    public String time = "";
    public int level = 0;
    public String message = "";
    public int state = States.PENDING;

    public LogEntry(int level, String message, String time) {
        this.level = level;
        this.message = message;
        this.time = time;
    }

    /**
     * Any other level is sent as "debug".
     */
    public static class LogLevels {
        static final int INFO = 1;
        static final int WARNING = 2;
        static final int ERROR = 3;
    }

    /**
     * The DAO queries also use state 3, which has no name here.
     */
    public class States {
        static final int PENDING = 0;
        static final int SENDING = 1;
    }
}
