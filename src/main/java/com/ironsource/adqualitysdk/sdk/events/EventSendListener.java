/*
 * Sends one batch and routes the server's answer. onEventGenerated filters the payload, builds the
 * URL from the user id (or the session key in test mode) and makes a request whose callback sorts
 * the reply by status. A 2xx status logs the batch, passes every pending wrapper's event to
 * eventStore.add and reports success. A 403 notifies each ready callback; other codes are logged
 * and reported as a failure with status and message. Replies and transport failures reach the
 * outer ResultCallback only through tasks on TaskRunner.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventSendListener implements EventSender.Callback {
    /**
     * Wrappers that make up the batch; on success their events are handed to the store.
     */
    private final List pending;
    /**
     * The batch array, used only in the success log.
     */
    private final JSONArray events;
    private final EventTracker tracker;
    /**
     * Outer callback told of the final outcome; in the batch flow it is the BatchCallback that
     * started the send.
     */
    private final ResultCallback callback;

    EventSendListener(final EventTracker eventTracker,
                      final JSONArray eventBatch,
                      final ArrayList eventQueue,
                      final ResultCallback eventResultCallback) {
        tracker = eventTracker;
        events = eventBatch;
        pending = eventQueue;
        callback = eventResultCallback;
    }

    @Override
    public void onEventGenerated(final JSONObject payload) {
        tracker.eventFilter.filter(payload);
        // Test mode swaps the user id for the session key when building the URL.
        final String userId = SdkSettings.getInstance().isTestMode() ?
                tracker.getEventConfig().getSessionKey() :
                tracker.getEventConfig().getUserId();
        final String url = tracker.urlBuilder.buildUrl(userId);

        ResultCallback resultCallback = new ResultCallback() {
            // Decodes an obfuscated string by shifting, rotating and optionally reversing it.
            private String decodeText(final int length, final int rotation, final int shift,
                                      final String text, final boolean reverse) {
                // Each char is shifted by shift minus 135, then the buffer is rotated left by
                // rotation and optionally reversed; for example, char 200 with shift 10 becomes
                // 200 + 10 - 135 = 75. Only the first length chars of text are read.
                final char[] chars = text.toCharArray();
                // RotateDecodeState is shared, so its counters are touched only while this lock is
                // held.
                synchronized (RotateDecodeState.lock) {
                    char[] decoded = new char[length];
                    RotateDecodeState.index = 0;
                    while (true) {
                        final int index = RotateDecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        RotateDecodeState.current = chars[index];
                        decoded[RotateDecodeState.index] = (char) (RotateDecodeState.current + shift);
                        final int position = RotateDecodeState.index;
                        decoded[position] -= 135;
                        RotateDecodeState.index = position + 1;
                    }
                    if (rotation > 0) {
                        RotateDecodeState.rotation = rotation;
                        final char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        final int count = RotateDecodeState.rotation;
                        // The first count chars move to the end and the rest to the front, which
                        // is a left rotation.
                        System.arraycopy(copy, 0, decoded, length - count, count);
                        final int start = RotateDecodeState.rotation;
                        System.arraycopy(copy, start, decoded, 0, length - start);
                    }
                    if (reverse) {
                        final char[] reversed = new char[length];
                        RotateDecodeState.index = 0;
                        while (true) {
                            int index = RotateDecodeState.index;
                            if (index >= length) {
                                break;
                            }
                            reversed[index] = decoded[length - index - 1];
                            index++;
                            RotateDecodeState.index = index;
                        }
                        decoded = reversed;
                    }
                    return new String(decoded);
                }
            }

            @Override
            public void onSuccess(final Event event) {
                final int statusCode = event.getMeta().getCode();
                final String message = event.getMeta().getMessage();
                // Success means a status from 200 to 299 inclusive: 200 and 299 pass, 300 does
                // not.
                boolean ok = statusCode >= 200 && statusCode <= 299;

                if (ok) {
                    final String tag = decodeText(9 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2,
                            287 - AndroidCharacter.getMirror('0'), "",
                            false).intern();
                    // The thread CPU time is only compared with -1 to give a step of -1, 0 or 1 in
                    // the third key; its value is not logged.
                    final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    AdQualityLogger.logWithObject(tag,
                            decodeText(37 - Color.red(0), 34 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    230 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    "", true).intern(), events);
                } else {
                    // A 403 iterates the ready callbacks under the tracker lock, queuing one
                    // NotifyCallbackTask per callback.
                    if (statusCode == 403) {
                        synchronized (tracker) {
                            for (final EventCallbacks.Callback readyCallback
                                    : (ArrayList<EventCallbacks.Callback>) tracker.readyCallbacks) {
                                TaskRunner.execute(new NotifyCallbackTask(readyCallback));
                            }
                        }
                    } else {
                        // Any other non-2xx status is logged with the status code and the server
                        // message between decoded text.
                        final float complexToFloat = TypedValue.complexToFloat(0);
                        AdQualityLogger.log(decodeText(View.MeasureSpec.makeMeasureSpec(0, 0) + 9,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2,
                                        238 - android.os.Process.getGidForName(""), "", false).intern(),
                                new StringBuilder()
                                        .append(decodeText(51 - View.getDefaultSize(0, 0),
                                                42 - (byte) KeyEvent.getModifierMetaStateMask(),
                                                228 - TextUtils.indexOf("", '0', 0, 0), "", true).intern())
                                        .append(statusCode)
                                        .append(decodeText(1 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                                Color.red(0) + 1,
                                                166 - (byte) KeyEvent.getModifierMetaStateMask(), "", true).intern())
                                        .append(message)
                                        .toString());
                    }
                    // Every non-2xx branch ends here, so the code below takes the failure path.
                    ok = false;
                }

                if (ok) {
                    // Each sent wrapper's event goes to eventStore.add before success is reported.
                    for (final EventWrapper eventWrapper : (List<EventWrapper>) pending) {
                        tracker.eventStore.add(eventWrapper.getEvent());
                    }

                    // The outer callback runs inside a task handed to TaskRunner rather than
                    // directly in this reply handler.
                    TaskRunner.execute(new Task3() {
                        @Override
                        public void run() {
                            callback.onSuccess(event);
                        }
                    });
                } else {
                    final int finalStatusCode = statusCode;
                    final String finalMessage = message;
                    TaskRunner.execute(new Task3() {
                        // Decodes an obfuscated string with a fixed key.
                        private String decodeMessage(final int key, final String text) {
                            final char[] chars = text.toCharArray();
                            synchronized (KeyedDecodeState.lock) {
                                // expand returns an array whose first four chars seed the XOR; the
                                // loop rewrites chars from index 4 onward, and the result drops
                                // those four.
                                final char[] decoded = KeyedDecodeState.expand(-1141815513449184483L, chars, key);
                                KeyedDecodeState.index = 4;
                                while (true) {
                                    int index = KeyedDecodeState.index;
                                    if (index >= decoded.length) {
                                        return new String(decoded, 4, decoded.length - 4);
                                    }
                                    index -= 4;
                                    KeyedDecodeState.offset = index;
                                    final int position = KeyedDecodeState.index;
                                    // The char at position p is XORed with the seed char at p mod
                                    // 4 and with (p - 4) times the fixed constant; at p = 4 the
                                    // constant term is zero.
                                    decoded[position] = (char) (int) (decoded[position] ^ decoded[position % 4]
                                            ^ KeyedDecodeState.offset * -1141815513449184483L);
                                    KeyedDecodeState.index++;
                                }
                            }
                        }

                        @Override
                        public void run() {
                            // The failure description joins a decoded prefix, the status code, a
                            // decoded separator and the server message.
                            String description = new StringBuilder()
                                    .append(decodeMessage(-TextUtils.lastIndexOf("", '0', 0, 0), "").intern())
                                    .append(finalStatusCode)
                                    .append(decodeMessage(View.resolveSize(0, 0) + 1, "").intern())
                                    .append(finalMessage).toString();
                            callback.onFailure(event, description);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Event event, String message) {
                // A transport failure passes its event and message through unchanged, also on a
                // TaskRunner task.
                final String msg = message;
                final Event evt = event;
                TaskRunner.execute(new Task3() {
                    @Override
                    public void run() {
                        callback.onFailure(evt, msg);
                    }
                });
            }
        };

        // The payload sent is the one filtered at the top of this method.
        tracker.requester.request(url, payload, resultCallback);
    }

}
