/*
 * Exposes an EventConfig held in a public field, and an upload call that takes a JSON array, a
 * flag and an EventSendListener.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class Uploader {
    public com.ironsource.adqualitysdk.sdk.events.EventConfig getConfig() { return this.config; }
    public void upload(org.json.JSONArray p0, boolean p1, com.ironsource.adqualitysdk.sdk.events.EventSendListener p2) { }
    public com.ironsource.adqualitysdk.sdk.events.EventConfig config;
}
