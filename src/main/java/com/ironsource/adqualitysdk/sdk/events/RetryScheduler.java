/*
 * Store callback that turns a stored count into one queued send on the tracker's handler. onStatus
 * first clears anything already queued on that handler, then posts a task that calls
 * EventTracker.sendPending. If that call throws, the task logs the error and clears pending. The
 * delay depends on the count, the config and whether this scheduler was created for a connect.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

/**
 * Reschedules sending the stored events, either right away or after a delay.
 */
final class RetryScheduler implements EventStore.StoreCallback {
    private final EventTracker tracker;
    private final boolean onConnect;

    RetryScheduler(final EventTracker tracker, final boolean onConnect) {
        this.tracker = tracker;
        this.onConnect = onConnect;
    }

    @Override
    public void onStatus(final int count) {
        // Removing all callbacks and messages first keeps at most one send queued from here, and
        // also drops anything else posted to that handler.
        tracker.handler.removeCallbacksAndMessages(null);
        final Task3 sendTask = new Task3() {
            // Decodes an obfuscated string with the given key.
            private String decode(final int key, final String text) {
                final char[] chars = text.toCharArray();
                synchronized (XorDecodeState.lock) {
                    XorDecodeState.key = key;
                    final char[] decoded = new char[chars.length];
                    XorDecodeState.index = 0;
                    while (true) {
                        final int index = XorDecodeState.index;
                        if (index >= chars.length) {
                            return new String(decoded);
                        }
                        decoded[index] = (char) (int) (chars[index] ^ XorDecodeState.key * index ^ 0x282ffb9c46b2388bL);
                        XorDecodeState.index++;
                    }
                }
            }

            @Override
            public void run() {
                try {
                    EventTracker.sendPending(tracker);
                } catch (final Throwable throwable) {
                    final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The three-way compare of the timeout against 0 yields -1, 0 or 1, which is
                    // added to the base key.
                    AdQualityLogger.logThrowable(decode((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 28050,
                                    "").intern(),
                            decode(15727 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "").intern(),
                            throwable);
                    // Clearing pending after a failed send lets the next scheduled round start.
                    EventTracker.clearPending(tracker);
                }
            }
        };
        final long delay;
        // With onConnect false, a missing config or a count below getMinInterval waits: 100
        // without a config or in test mode, otherwise getRetryDelay; every other case sends at
        // once. For example, with min interval 10 and not in test mode, count 3 waits the retry
        // delay and count 12 gives 0.
        if ((tracker.getEventConfig() == null || count < tracker.getEventConfig().getMinInterval()) && !onConnect) {
            delay = tracker.getEventConfig() == null ? 100 :
                    SdkSettings.getInstance().isTestMode() ? 100 :
                            tracker.getEventConfig().getRetryDelay();
        } else {
            delay = 0L;
        }
        tracker.handler.postDelayed(sendTask, delay);
    }

}
