/*
 * Gathers the parts that move events out: a filter, a store, a requester, an uploader, a URL
 * builder, a retry handler and an event config. It also has flags for readiness and a pending
 * resume. It keeps a Thread.UncaughtExceptionHandler and a list of event listeners as well. The
 * static sendPending, clearPending and getEventListener helpers act on the tracker passed to them
 * rather than on a fixed instance.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class EventTracker {
    public boolean pendingResume;
    public void resumeEvents() { }
    public void flushEvents() { }
    public static com.ironsource.adqualitysdk.sdk.events.EventListener2 getEventListener(com.ironsource.adqualitysdk.sdk.events.EventTracker p0) { return p0.eventListener; }
    public void onActivityEvent(java.lang.String p0, org.json.JSONObject p1) { }
    public boolean ready;
    public void scheduleSend(boolean p0) { }
    public com.ironsource.adqualitysdk.sdk.events.EventFilter eventFilter;
    public com.ironsource.adqualitysdk.sdk.events.EventConfig getEventConfig() { return this.eventConfig; }
    public com.ironsource.adqualitysdk.sdk.events.UrlBuilder urlBuilder;
    public java.lang.Object readyCallbacks;
    public com.ironsource.adqualitysdk.sdk.events.EventStore eventStore;
    public com.ironsource.adqualitysdk.sdk.events.Requester requester;
    public com.ironsource.adqualitysdk.sdk.events.RetryHandler handler;
    public static void sendPending(com.ironsource.adqualitysdk.sdk.events.EventTracker p0) { }
    public static void clearPending(com.ironsource.adqualitysdk.sdk.events.EventTracker p0) { }
    /**
     * Created along with each tracker, so it is not null after construction, unlike the other
     * reference fields.
     */
    public java.util.List eventListeners = new java.util.ArrayList();
    public java.lang.Thread.UncaughtExceptionHandler previousHandler;
    public boolean accept(com.ironsource.adqualitysdk.sdk.events.EventWrapper p0) { return false; }
    public com.ironsource.adqualitysdk.sdk.events.Uploader uploader;
    public static java.lang.String decodeString(int p0, java.lang.String p1) { return null; }
    public java.lang.Object flush() { return null; }
    public void track(java.lang.String p0, java.lang.Object p1) { }
    public com.ironsource.adqualitysdk.sdk.events.EventListener2 eventListener;
    public com.ironsource.adqualitysdk.sdk.events.EventConfig eventConfig;
}
