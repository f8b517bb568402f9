package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the activity lifecycle and reports a pause that is not followed by other
 * lifecycle events within a short delay, then the resume that follows it
 */
public final class ActivityResumeMonitor {

    // Listener for the activity's events
    public final ActivityResumeListener listener;
    // Handler on the main thread
    public final Handler handler;

    // ActivityResumeMonitor internal listener
    public ActivityCallbacks lifecycleCallbacks;

    // Set once a delayed pause has been reported, cleared on the next resume
    public boolean resumePending = false;

    /**
     * Registers the callbacks at once. Call release() later, or the registration keeps the
     * callbacks and the listener reachable.
     */
    public ActivityResumeMonitor(ActivityResumeListener listener) {
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
        this.lifecycleCallbacks = new ActivityCallbacksAdapter() {
            @Override
            public void onActivityStopped ( Activity activity){
                // Any lifecycle event other than a pause cancels the pause report still waiting in
                // the handler. So a pause followed within 500 ms by stop, save state, start,
                // create or destroy is never reported.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivitySaveInstanceState (Activity activity, Bundle outState){
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStarted (Activity activity){
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityResumed(final Activity activity) {
                // A resume is reported only after a reported pause. A resume within 500 ms of the
                // pause cancels that report, so neither event reaches the listener.
                if (resumePending) {
                    resumePending = false;
                    if (listener != null) listener.onResumed(activity);
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityPaused(final Activity activity) {
                // Each pause posts its own task 500 ms later on the main looper. Any other
                // lifecycle event removes all waiting tasks at once.
                handler.postDelayed(new RunnableTask() {
                    @Override
                    public void execute() {
                        resumePending = true;
                        if (listener != null) listener.onPaused(activity);
                    }
                }, 500L);
            }

            @Override
            public void onActivityDestroyed (Activity activity){
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityCreated (Activity activity, Bundle savedInstanceState){
                handler.removeCallbacksAndMessages(null);
            }
        };

        // Listen to activity lifecycle
        ActivityProvider.getInstance().register(lifecycleCallbacks);
    }

    /**
     * Removes listeners to avoid leaks
     */
    public final void release() {
        // Waiting tasks are dropped first so onPaused cannot fire after release. Calling release
        // again only clears the handler, because the callbacks field is already null.
        handler.removeCallbacksAndMessages(null);
        if (lifecycleCallbacks != null) {
            ActivityProvider.getInstance().unregister(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }
}
