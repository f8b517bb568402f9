/*
 * A callback with empty defaults for success, failure, error and for loaded lists of RawEvent; the
 * onError overload taking an Object returns null.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface ResultCallback {
    default void onSuccess(com.ironsource.adqualitysdk.sdk.events.Event p0) { }
    default void onFailure(com.ironsource.adqualitysdk.sdk.events.Event p0, java.lang.String p1) { }
    default void onError(com.ironsource.adqualitysdk.sdk.events.Event p0, java.lang.String p1) { }
    /**
     * A call whose first argument is typed Event picks the void onError above, because Event is
     * more specific than Object; only other argument types reach this overload.
     */
    default java.lang.Object onError(Object p0, java.lang.String p1) { return null; }
    default void onResult(com.ironsource.adqualitysdk.sdk.events.Event p0) { }
    default void onLoaded(java.util.List<com.ironsource.adqualitysdk.sdk.events.RawEvent> events) { }
}
