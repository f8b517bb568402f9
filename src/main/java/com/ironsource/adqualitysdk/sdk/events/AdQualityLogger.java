/*
 * Routes SDK log messages: each wrapper forwards to one of four core methods (logError, logInfo,
 * logVerbose or logInternal), which choose between two strings and hand the chosen one to emit.
 * When AdQualityCore reports isEnabled() as true, the first string goes to emit at once with no
 * level check. Otherwise the second string goes only if the caller's flag (where there is one) is
 * set and the level from getLogLevel() accepts the matching ISAdQualityLogLevel. Most methods also
 * advance the shared static counters lastSeq and nextSeq, and the parity of each new sum picks
 * branch values.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdQualityLogger {
    // Counters that only drive the obfuscated branch checks.
    public static int lastSeq;
    /**
     * Both counters start non-negative, and every update adds a positive constant below 128 and
     * takes % 128, so each stays in 0..127. As a first call, logError runs isEnabled, which sets
     * nextSeq = (0 + 25) % 128 = 25, and then sets lastSeq = (25 + 101) % 128 = 126.
     */
    public static int nextSeq = 1;

    /**
     * str goes to emit whenever isEnabled() is true, even with z false. Otherwise str2 goes only
     * when z is true and the level accepts ERROR. With both false nothing is emitted.
     */
    public static void logError(String str, String str2, boolean z) {
        // isEnabled() runs before the counter step, so its own update of nextSeq feeds the sum
        // below.
        boolean enabled = isEnabled();
        int n = 0;
        if (enabled) {
            int n2 = nextSeq + 101;
            lastSeq = n2 % 128;
            int i = n2 % 2 != 0 ? 1 : n;
            emit(str);
            if (i != 0) {
                throw null;
            }
            return;
        }
        // z is tested first, so a false z skips the getLogLevel() lookup entirely.
        if (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
            int n2 = nextSeq + 17;
            lastSeq = n2 % 128;
            int i = n2 % 2 == 0 ? 1 : n;
            emit(str2);
            if (i != 1) {
                throw null;
            }
        }
    }

    /**
     * Unlike logError and logInfo there is no caller flag here: when isEnabled() is false, str2
     * goes to emit whenever the level accepts VERBOSE.
     */
    public static void logVerbose(String str, String str2) {
        if (isEnabled()) {
            int i = nextSeq + 109;
            lastSeq = i % 128;
            int i1 = i % 2 != 0 ? 20 : 21;
            emit(str);
            if (i1 != 21) {
                throw null;
            }
            int i2 = lastSeq + 117;
            nextSeq = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            int i = lastSeq + 31;
            nextSeq = i % 128;
            int i1 = i % 2;
            emit(str2);
        }
    }

    // Shifts every character by n - 123, then rotates the result right by n2 places.
    public static String decode(int n, int n2, int n3, String string) {
        // Worked case: n = 124, n2 = 1, n3 = 3 and "abc" shift each char by +1 to "bcd", then the
        // two copies move the first n2 chars to the end, giving "cdb". n3 must not exceed the
        // string length and n2 must not exceed n3, or the indexing or arraycopy throws. An n2 of
        // zero or less skips the move.
        char[] chArray = string.toCharArray();
        // Holding CipherLock.LOCK keeps concurrent decode calls from interleaving their writes to
        // the static scratch fields CipherLock.index, current and shift.
        synchronized (CipherLock.LOCK) {
            char[] cArray = new char[n3];
            CipherLock.index = 0;
            while (CipherLock.index < n3) {
                CipherLock.current = chArray[CipherLock.index];
                // The char cast wraps the sum modulo 65536, so a shift past the char range wraps
                // around instead of failing.
                cArray[CipherLock.index] = (char) (CipherLock.current + n - 123);
                ++CipherLock.index;
            }
            if (n2 > 0) {
                CipherLock.shift = n2;
                // The snapshot is needed because the two copies below overwrite cArray while still
                // reading the pre-move order.
                char[] cArray2 = new char[n3];
                System.arraycopy(cArray, 0, cArray2, 0, n3);
                System.arraycopy(cArray2, 0, cArray, n3 - CipherLock.shift, CipherLock.shift);
                System.arraycopy(cArray2, CipherLock.shift, cArray, 0, n3 - CipherLock.shift);
            }
            return new String(cArray);
        }
    }

    public static void emit(String str) {
        int offset = TextUtils.lastIndexOf("", '0') + 217;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decode(offset, 12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                23 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                "")
                .intern();
        int i = lastSeq + 93;
        nextSeq = i % 128;
        if ((i % 2 == 0 ? 5 : 81) != 81) {
            throw null;
        }
    }

    public static ISAdQualityLogLevel getLogLevel() {
        int i = lastSeq + 111;
        nextSeq = i % 128;
        int i1 = i % 2;
        // The level is read from the AdQualityCore singleton on every call, so a level change
        // there applies to the next log call.
        ISAdQualityLogLevel logLevel = AdQualityCore.getInstance().getLogLevel();
        int i2 = nextSeq + 109;
        lastSeq = i2 % 128;
        int i3 = i2 % 2;
        return logLevel;
    }

    /**
     * Forwards with z = true, so when isEnabled() is false, str2 reaches emit if the level accepts
     * DEBUG; obj is handed on for logInternal's non-null branch.
     */
    public static void logFormatted(Object obj, String str, String str2, String str3) {
        int i = lastSeq + 91;
        nextSeq = i % 128;
        int i1 = i % 2;
        logInternal(str, str2, str3, obj, true);
        int i2 = lastSeq + 51;
        nextSeq = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Same two-way choice as logError but checked against INFO; here the counter step runs before
     * isEnabled(), not after it.
     */
    public static void logInfo(String str, String str2, boolean z) {
        int i = nextSeq + 115;
        lastSeq = i % 128;
        int i1 = i % 2;
        if (isEnabled()) {
            emit(str);
            return;
        }
        // The level lookup happens only when z is true.
        if (z) {
            int i2 = nextSeq + 53;
            lastSeq = i2 % 128;
            int i3 = i2 % 2;
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                emit(str2);
                int i4 = lastSeq + 49;
                nextSeq = i4 % 128;
                int i5 = i4 % 2;
            }
        }
    }

    /**
     * Each call advances nextSeq, so calling isEnabled() changes the counter state that the
     * caller's next step reads.
     */
    public static boolean isEnabled() {
        int i = lastSeq + 25;
        nextSeq = i % 128;
        boolean enabled;
        if (i % 2 == 0) {
            enabled = AdQualityCore.getInstance().isEnabled();
            int i1 = 27 / 0;
        } else {
            enabled = AdQualityCore.getInstance().isEnabled();
        }
        return enabled;
    }

    public static void verbose(String str, String str2) {
        int i = lastSeq + 77;
        nextSeq = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        // str fills both slots, so the same text reaches emit on the enabled path and on the
        // VERBOSE-level path.
        logVerbose(str, str);
        if (i1 == 1) {
            int i2 = 85 / 0;
        }
        int i2 = nextSeq + 125;
        lastSeq = i2 % 128;
        if ((i2 % 2 != 0 ? 35 : 5) != 35) {
            return;
        }
        int i3 = 85 / 0;
    }

    public static void plain(String str, String str2) {
        int i = nextSeq + 59;
        lastSeq = i % 128;
        int i1 = i % 2 != 0 ? 96 : 38;
        // Goes through logObject with a null object, which skips logInternal's non-null branch and
        // passes z = false, so only the isEnabled() path can emit.
        logObject(str, str2, null);
        if (i1 == 96) {
            int i2 = 90 / 0;
        }
    }

    public static void info(String str, String str2) {
        int i = lastSeq + 25;
        nextSeq = i % 128;
        int i1 = i % 2;
        // z = true with str in both slots: str is emitted when enabled, or when the level accepts
        // INFO.
        logInfo(str, str, true);
    }

    public static void logErrorWithTag(String str, String str2, String str3, boolean z) {
        int i = lastSeq + 3;
        nextSeq = i % 128;
        int i1 = i % 2;
        logError(str, str2, z);
        int i2 = nextSeq + 13;
        lastSeq = i2 % 128;
        int i3 = i2 % 2;
    }

    public static void debug(String str, String str2) {
        int i = nextSeq + 9;
        lastSeq = i % 128;
        int i1 = i % 2;
        // z = false means logInfo emits only when isEnabled() is true; the level is never
        // consulted.
        logInfo(str, str, false);
        int i2 = lastSeq + 23;
        nextSeq = i2 % 128;
        int i3 = i2 % 2;
    }

    public static void logObject(String str, String str2, Object obj) {
        int i = lastSeq + 85;
        nextSeq = i % 128;
        int i1 = i % 2;
        // z = false, so the DEBUG check in logInternal never runs and str is emitted only on the
        // enabled path.
        logInternal(str, str, str2, obj, false);
        int i2 = lastSeq + 67;
        nextSeq = i2 % 128;
        if ((i2 % 2 == 0 ? 88 : 74) == 88) {
            throw null;
        }
    }

    public static void logThrowable(String str, String str2, Throwable th) {
        int i = lastSeq + 57;
        nextSeq = i % 128;
        int i1 = i % 2;
        // z = false: str is emitted only when isEnabled() is true; the ERROR level is not checked.
        logError(str, str, false);
        int i2 = lastSeq + 85;
        nextSeq = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) == 0) {
            throw null;
        }
    }

    public static void log(String str, String str2) {
        int i = nextSeq + 17;
        lastSeq = i % 128;
        int i1 = i % 2 != 0 ? 37 : 92;
        // str fills both message slots with z = true, so str is emitted on the enabled path or at
        // DEBUG level.
        logFormatted(null, str, str, str2);
        if (i1 != 92) {
            throw null;
        }
    }

    public static void logErrorThrowable(String str, String str2, Throwable th) {
        int i = lastSeq + 31;
        nextSeq = i % 128;
        // z comes from the counter: an even lastSeq + 31 yields 27, so z is false and the
        // ERROR-level path is skipped, while an odd sum yields 35 and z is true. With lastSeq = 0
        // the sum is 31, which is odd, so z = true.
        logError(str, str, (i % 2 == 0 ? 27 : 35) != 27);
    }

    public static void trace(String str, String str2) {
        int i = lastSeq + 49;
        nextSeq = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        // Whether the ERROR level can apply depends on the counter parity inside
        // logErrorThrowable.
        logErrorThrowable(str, str2, null);
        if (i1 == 0) {
            int i2 = 88 / 0;
        }
        int i2 = nextSeq + 73;
        lastSeq = i2 % 128;
        if ((i2 % 2 != 0 ? 79 : 70) == 79) {
            throw null;
        }
    }

    public static void logInternal(String str, String str2, String str3, Object obj, boolean z) {
        int n = 0;
        // obj only matters in this branch; which string is emitted below depends on isEnabled(), z
        // and the DEBUG level alone.
        if (obj != null) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            decode(132 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                    uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1,
                    scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, "").intern();
            obj.toString();
        }
        if (isEnabled()) {
            int i1 = lastSeq + 95;
            nextSeq = i1 % 128;
            int i2 = i1 % 2 != 0 ? 81 : n;
            emit(str);
            if (i2 == 0) {
                throw null;
            }
            return;
        }
        // z gates the DEBUG lookup; with z false and isEnabled() false nothing is emitted.
        if (z) {
            int i1 = lastSeq + 11;
            nextSeq = i1 % 128;
            int i2 = i1 % 2;
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                emit(str2);
            }
        }
        int i1 = nextSeq + 33;
        lastSeq = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 0) {
            int i2 = 12 / 0;
        }
    }

    public static void logWithFlag(String str, String str2, boolean z) {
        int i = nextSeq + 27;
        lastSeq = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        // str fills both message slots of logErrorWithTag, so str is what reaches emit on either
        // path.
        logErrorWithTag(str, str, str2, z);
        if (i1 != 0) {
            int i2 = 4 / 0;
        }
    }

    public static void warn(String str, String str2) {
        int i = lastSeq + 39;
        nextSeq = i % 128;
        int i1 = i % 2;
        // Ends in logError with z = false, so str is emitted only when isEnabled() is true.
        logThrowable(str, str2, null);
        int i2 = lastSeq + 59;
        nextSeq = i2 % 128;
        int i3 = i2 % 2;
    }

    public static void logWithObject(String str, String str2, Object obj) {
        int i = nextSeq + 91;
        lastSeq = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        int i3 = i1 != 0 ? 1 : 0;
        // Same routing as log, but obj is passed, so logInternal also runs its non-null branch.
        logFormatted(obj, str, str, str2);
        if (i3 == 1) {
            throw null;
        }
        int i4 = lastSeq + 43;
        nextSeq = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : i2) != 1) {
            throw null;
        }
    }

    public static void logThrowableFlag(String str, String str2, Throwable th, boolean z) {
        int i = lastSeq + 7;
        nextSeq = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        // str fills both slots and z is forwarded unchanged, so the caller's flag alone decides
        // whether the ERROR level can let str through when isEnabled() is false.
        logError(str, str, z);
        if (i1 == 1) {
            throw null;
        }
    }

    /** An error line: shown when error logging is on. */
    public static void e(String str, String str2) {
        // When isEnabled() is true, str is emitted regardless of level; otherwise str2 is emitted
        // only if the level accepts ERROR.
        logError(str, str2, true);
    }

    /** A warning line: shown at info level. */
    public static void w(String str, String str2) {
        // When isEnabled() is true, str is emitted; otherwise str2 is emitted only if the level
        // accepts INFO.
        logInfo(str, str2, true);
    }
}
