/*
 * Hooks the tracker into uncaught exceptions with three steps in a fixed order: report through
 * ErrorReporter with three decoded strings, flush, then chain to tracker.previousHandler. The
 * static decode routine builds each string from a slice of the character table. It uses
 * ShiftDecodeState as a shared loop counter, held under that holder's lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

/**
 * Reports an uncaught exception, flushes the events and passes the exception
 * on to the previous handler.
 */
final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final char[] table = {};

    private final EventTracker tracker;

    CrashHandler(final EventTracker tracker) {
        this.tracker = tracker;
    }

    // Decodes an obfuscated string using the character table.
    public static String decode(final String text, final boolean reverse, final int[] params) {
        // params holds, in order, the table offset, the output length, a value subtracted from
        // every char and a left rotation count.
        try {
            final byte[] bytes = text.getBytes("");
            String result;
            synchronized (ShiftDecodeState.lock) {
                final int offset = params[0];
                final int length = params[1];
                final int shift = params[2];
                final int rotation = params[3];
                final char[] source = table;
                char[] chars = new char[length];
                // Copies params[1] chars starting at params[0] out of the table; that slice is the
                // working buffer.
                System.arraycopy(source, offset, chars, 0, length);
                if (bytes != null) {
                    final char[] decoded = new char[length];
                    ShiftDecodeState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = ShiftDecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        // Each char is rebuilt as twice the table char, plus one when the matching
                        // byte is 1, minus the previous output char; for example, table char 50,
                        // byte 1 and previous 30 give 100 + 1 - 30 = 71.
                        if (bytes[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        ShiftDecodeState.index = index;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
                if (rotation > 0) {
                    final char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    final int start = length - rotation;
                    System.arraycopy(copy, 0, chars, start, rotation);
                    System.arraycopy(copy, rotation, chars, 0, start);
                }
                // Reversal is applied after rotation; the order of these steps changes the result.
                if (reverse) {
                    final char[] reversed = new char[length];
                    ShiftDecodeState.index = 0;
                    while (true) {
                        int index = ShiftDecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        ShiftDecodeState.index = index;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char, as the last step.
                if (shift > 0) {
                    ShiftDecodeState.index = 0;
                    while (true) {
                        int index = ShiftDecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        ShiftDecodeState.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (final Throwable throwable) {
            // rethrow throws the caught throwable unchanged, checked or not, without wrapping it;
            // its RuntimeException return type only lets this line be written as a throw.
            throw rethrow(throwable);
        }
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable throwable) {
        ErrorReporter.report(decode("", false, new int[]{}).intern(),
                decode("", true, new int[]{}).intern(),
                decode("", false, new int[]{}).intern(), throwable);

        // Flushing comes after the report and before the chain, while the process is still
        // running.
        tracker.flushEvents();

        // The previous handler runs last and receives the same thread and throwable.
        final Thread.UncaughtExceptionHandler previousHandler = tracker.previousHandler;
        previousHandler.uncaughtException(thread, throwable);
    }

    /**
     * The unchecked cast to T is erased at runtime, so a checked throwable passes through without
     * a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
