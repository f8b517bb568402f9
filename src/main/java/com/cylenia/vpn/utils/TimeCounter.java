package com.cylenia.vpn.utils;

import java.util.Locale;

/**
 * Time arithmetic for the countdowns and timers the screens show.
 */
public final class TimeCounter {

    /**
     * Whole seconds from now until the given time in milliseconds; negative once it has passed.
     */
    public static int getSecondsUntil(long targetMillis) {
        return (int) ((targetMillis - System.currentTimeMillis()) / 1000L);
    }

    /**
     * Whole minutes in a span of milliseconds.
     */
    public static int toMinutes(long millis) {
        return (int) (millis / 60000L);
    }

    /**
     * A span of milliseconds as hours:minutes:seconds, e.g. 3723000 gives "01:02:03".
     */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600L, (seconds / 60L) % 60L, seconds % 60L);
    }
}
