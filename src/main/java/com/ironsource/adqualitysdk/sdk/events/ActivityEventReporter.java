/*
 * Turns activity start and stop callbacks into tracker work that runs off the calling thread. Each
 * callback posts a task through TaskRunner. The task sends a decoded name to the tracker's event
 * listener, decodes an event type, builds a payload holding the activity's class name, and passes
 * the type and payload to tracker.onActivityEvent. The string routines keep their loop counters in
 * shared static holders, so each routine runs wholly inside a synchronized block on its holder's
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports activity start and stop events to the tracker.
 */
final class ActivityEventReporter implements ActivityListener {
    /**
     * Lookup table read by decryptText; each decoded character is one entry of this array minus
     * 36.
     */
    public static final char[] table = {};

    /**
     * Tracker shared with the other lifecycle listeners; all reporting goes through it.
     */
    private final EventTracker tracker;

    ActivityEventReporter(final EventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        // The work is posted rather than run inline, so the activity callback returns without
        // building JSON or calling the tracker.
        TaskRunner.post(new Task3() {
            // Decodes an obfuscated string with the given key.
            private String decode(final int key) {
                final char[] chars = "".toCharArray();
                // Key and index live in XorDecodeState, which other decoders also use, so the lock
                // is held from setting the key until the result is returned.
                synchronized (XorDecodeState.lock) {
                    XorDecodeState.key = key;
                    final char[] decoded = new char[chars.length];
                    XorDecodeState.index = 0;
                    while (true) {
                        final int index = XorDecodeState.index;
                        if (index >= chars.length) {
                            return new String(decoded);
                        }
                        // Each output char is the input char XOR key times its index XOR a fixed
                        // constant, cut to 16 bits by the char cast; at index 0 the key term is
                        // zero, so only the constant's low bits apply.
                        decoded[index] = (char) (int) (chars[index] ^ XorDecodeState.key * index ^ 0x5ff4beef74400a42L);
                        XorDecodeState.index++;
                    }
                }
            }

            @Override
            public void run() throws UnsupportedEncodingException {
                // The listener hears of the event first; the typed event with its payload reaches
                // the tracker only after that.
                EventTracker.getEventListener(tracker).onEvent(decode(View.combineMeasuredStates(0, 0) + 8761).intern());
                final String type = decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8761).intern();
                final JSONObject payload = buildActivityPayload(activity);
                tracker.onActivityEvent(type, payload);
            }
        });
    }

    @Override
    public void onActivityStopped(final Activity activity) {
        TaskRunner.post(new Task3() {
            // Decodes an obfuscated string with the given key.
            private String decode(final int key) {
                final char[] chars = "".toCharArray();
                synchronized (XorDecodeState.lock) {
                    XorDecodeState.key = key;
                    final char[] decoded = new char[chars.length];
                    XorDecodeState.index = 0;
                    while (true) {
                        final int index = XorDecodeState.index;
                        if (index >= chars.length) {
                            return new String(decoded);
                        }
                        // Same scheme as the start decoder, with a different constant XORed in.
                        decoded[index] = (char) (int) (chars[index] ^ XorDecodeState.key * index ^ 0x25714917c0371d5cL);
                        XorDecodeState.index++;
                    }
                }
            }

            @Override
            public void run() throws UnsupportedEncodingException {
                EventTracker.getEventListener(tracker).onEvent(decode(TextUtils.getCapsMode("", 0, 0) + 10321).intern());
                final float length = PointF.length(0.0F, 0.0F);
                // The nested ternary turns the float into its sign, -1, 0 or 1, which is
                // subtracted from the base key.
                final String type = decode(10321 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
                final JSONObject payload = buildActivityPayload(activity);
                tracker.onActivityEvent(type, payload);
            }
        });
    }

    /**
     * Returns a new JSON object whose single entry maps a decoded key to the activity's fully
     * qualified class name; if the put throws JSONException, a message is logged and the object
     * comes back without that entry.
     */
    public static JSONObject buildActivityPayload(final Activity activity) throws UnsupportedEncodingException {
        final JSONObject payload = new JSONObject();
        try {
            payload.put(decryptText(127 - (android.os.Process.myTid() >> 22), "").intern(),
                    activity.getClass().getName());
        } catch (final JSONException pe) {
            AdQualityLogger.plain(decryptText(Color.blue(0) + 127, "").intern(),
                    decryptText((ViewConfiguration.getLongPressTimeout() >> 16) + 127, "").intern());
        }
        return payload;
    }

    // Decodes an obfuscated string using the character table.
    public static String decryptText(final int offset, final String text) throws UnsupportedEncodingException {
        // Bytes are read from last to first, so the output is the reversed byte string mapped
        // through the table: byte plus offset picks a table entry, and 36 is subtracted from it.
        final byte[] encryptedBytes = text.getBytes("");
        String result;
        synchronized (DecodeState3.lock) {
            final char[] source = table;
            // Output length equals the byte count, kept in DecodeState3.length as the loop bound.
            final char[] decoded = new char[DecodeState3.length = encryptedBytes.length];
            DecodeState3.index = 0;
            while (DecodeState3.index < DecodeState3.length) {
                final int index = DecodeState3.index;
                final int last = DecodeState3.length - 1;
                final int current = DecodeState3.index;
                decoded[index] = (char) (source[encryptedBytes[last - current] + offset] - 36);
                DecodeState3.index = current + 1;
            }
            result = new String(decoded);
        }
        return result;
    }
}
