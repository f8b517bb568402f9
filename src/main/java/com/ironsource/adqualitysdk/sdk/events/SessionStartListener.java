/*
 * Schedules a send, with false, on the tracker each time a session starts.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class SessionStartListener implements Callback3 {
    private final EventTracker tracker;

    SessionStartListener(final EventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onSessionStart() {
        tracker.scheduleSend(false);
    }
}
