/*
 * Offers a static encode for a JSON event, plus add and persist on each store. At compile time, a
 * ResendCallback argument binds to its own persist overload and any other Object binds to the
 * second one.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class EventStore {
    public static java.lang.Object encode(org.json.JSONObject p0) { return null; }
    public void add(java.lang.Object p0) { }
    public void persist(java.lang.Object p0, com.ironsource.adqualitysdk.sdk.events.ResendCallback p1) { }
    public void persist(java.lang.Object p0, Object p1) { }
    public static interface StoreCallback {
        default void onStatus(int count) { }
    }
    public static interface Listener {
    }
}
