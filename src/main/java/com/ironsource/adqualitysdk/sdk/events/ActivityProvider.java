/*
 * Process-wide singleton holding the current activity and a list of lifecycle listeners. Listeners
 * are added as ActivityCallbacks or ActivityCallbacks2 and removed as ActivityCallbacks.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ActivityProvider {
    private static final com.ironsource.adqualitysdk.sdk.events.ActivityProvider INSTANCE = new ActivityProvider();
    public static com.ironsource.adqualitysdk.sdk.events.ActivityProvider getInstance() { return INSTANCE; }
    public android.app.Activity getCurrentActivity() { return this.currentActivity; }
    /**
     * Public and written directly by callers; getCurrentActivity returns it as is, which is null
     * until something sets it.
     */
    public android.app.Activity currentActivity;
    /** The lifecycle listeners told about activity changes. */
    public final java.util.List<Object> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    
    /**
     * The CopyOnWriteArrayList lets listeners be added or removed while another thread iterates.
     * Registering the same object twice stores it twice, and unregister removes one copy.
     */
    public void register(com.ironsource.adqualitysdk.sdk.events.ActivityCallbacks2 p0) { listeners.add(p0); }
    
    public void register(com.ironsource.adqualitysdk.sdk.events.ActivityCallbacks p0) { listeners.add(p0); }
    
    public void unregister(com.ironsource.adqualitysdk.sdk.events.ActivityCallbacks p0) { listeners.remove(p0); }
}
