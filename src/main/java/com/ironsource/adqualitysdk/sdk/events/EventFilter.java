/*
 * Offers filter, which takes an event's JSON and returns a boolean decision.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class EventFilter {
    public boolean filter(org.json.JSONObject p0) { return false; }
}
