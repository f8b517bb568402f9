/*
 * Declares onEventReceived for a JSON event as a no-op default.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface JsonEventListener {
    default void onEventReceived(org.json.JSONObject jSONObject) { }
}
