/*
 * Drives the tracker from activity resume and pause. A resume calls resumeEvents only when
 * tracker.pendingResume is set, then always clears the flag. Every pause flushes the events.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

final class ActivityLifecycleCallbacks extends ActivityCallbacks2 {
    private final EventTracker tracker;

    public ActivityLifecycleCallbacks(final EventTracker eventTracker) {
        this.tracker = eventTracker;
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        if (tracker.pendingResume) {
            tracker.resumeEvents();
        }
        tracker.pendingResume = false;
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        tracker.flushEvents();
    }

}
