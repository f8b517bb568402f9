package cylenia.tapjoy;

/**
 * Measures how long one ad load takes. The provider sets startTime when it asks for an ad and
 * clears stopTime; the load callback records stopTime.
 */
public class AdLoadingTimer {
    public long startTime = 0L;
    public long stopTime = 0L;

    /**
     * Milliseconds from start to stop; 0 while either end is unrecorded, so no load time is sent.
     */
    public final long getLoadTime() {
        if (startTime <= 0 || stopTime <= 0) {
            return 0L;
        }
        return stopTime - startTime;
    }
}
