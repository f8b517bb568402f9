/*
 * Implements ActivityCallbacks with a do-nothing method for each of seven activity lifecycle
 * events, so a subclass overrides only the events it needs.
 */
package com.ironsource.adqualitysdk.sdk.events;

/**
 * ActivityCallbacks declares no methods, so these are plain methods, not overrides; code holding
 * an ActivityCallbacks reference must cast to reach them.
 */
public class ActivityCallbacksAdapter implements com.ironsource.adqualitysdk.sdk.events.ActivityCallbacks {
    public void onActivityStopped(android.app.Activity activity) { }
    public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) { }
    public void onActivityStarted(android.app.Activity activity) { }
    public void onActivityResumed(android.app.Activity activity) { }
    public void onActivityPaused(android.app.Activity activity) { }
    public void onActivityDestroyed(android.app.Activity activity) { }
    public void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) { }
}
