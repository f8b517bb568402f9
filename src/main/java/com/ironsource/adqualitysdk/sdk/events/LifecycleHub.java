/*
 * Keeps one process-wide registry of ViewLayoutTracker objects. Registering appends to a
 * CopyOnWriteArrayList, so a reader iterating the list sees a stable snapshot and never gets
 * ConcurrentModificationException. A tracker registered twice is stored twice.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class LifecycleHub {
    private static final com.ironsource.adqualitysdk.sdk.events.LifecycleHub INSTANCE = new LifecycleHub();
    public static com.ironsource.adqualitysdk.sdk.events.LifecycleHub getInstance() { return INSTANCE; }
    public final java.util.List<com.ironsource.adqualitysdk.sdk.events.ViewLayoutTracker> trackers = new java.util.concurrent.CopyOnWriteArrayList<>();
    
    public void register(com.ironsource.adqualitysdk.sdk.events.ViewLayoutTracker p0) { trackers.add(p0); }
}
