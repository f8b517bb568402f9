/*
 * Offers hooks for a received JSON event and for an event named by a string.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class EventListener2 {
    public void onEventReceived(org.json.JSONObject p0) { }
    public java.lang.Object onEvent(java.lang.String p0) { return null; }
}
