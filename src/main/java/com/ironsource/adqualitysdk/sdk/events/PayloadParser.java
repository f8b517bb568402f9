/*
 * Declares toJson, from an Event to a String, and parse, from a JSONObject and a string to an
 * Event; both bodies return null.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class PayloadParser {
    public static java.lang.String toJson(com.ironsource.adqualitysdk.sdk.events.Event p0) { return null; }
    public static com.ironsource.adqualitysdk.sdk.events.Event parse(org.json.JSONObject p0, java.lang.String p1) { return null; }
}
