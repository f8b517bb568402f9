/*
 * Task that, while holding the tracker lock, sets tracker.ready and then schedules a send with
 * true as one step.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class StateListener implements Task2 {
    private final EventTracker tracker;

    StateListener(final EventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        synchronized (tracker) {
            tracker.ready = true;
            tracker.scheduleSend(true);
        }
    }
}
