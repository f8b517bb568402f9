/*
 * Offers a static send of a JSON event through an AdQualityCore, and a Callback with a no-op
 * onEventGenerated.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class EventSender {
    public static void send(java.lang.Object p0, com.ironsource.adqualitysdk.sdk.events.AdQualityCore p1, org.json.JSONObject p2) { }
    public static interface Callback {
        default void onEventGenerated(org.json.JSONObject payload) { }
    }
}
