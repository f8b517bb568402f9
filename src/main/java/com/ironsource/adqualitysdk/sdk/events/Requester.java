/*
 * Its request and send methods return null or do nothing. getNetwork returns the network field,
 * which stays null until set. ReadyCallback and ResultCallback are hooks whose bodies are empty.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class Requester {
    public java.lang.Object send(java.lang.String p0, java.lang.String p1, Object p2) { return null; }
    public java.lang.Object request(java.lang.String p0, Object p1) { return null; }
    public com.ironsource.adqualitysdk.sdk.events.NetworkMonitor getNetwork() { return this.network; }
    /**
     * This overload takes the nested Requester.ResultCallback class, not the package-level
     * ResultCallback interface; the two are unrelated types.
     */
    public void request(java.lang.String url, org.json.JSONObject payload, com.ironsource.adqualitysdk.sdk.events.ResultCallback callback) { }
    public com.ironsource.adqualitysdk.sdk.events.NetworkMonitor network;
    public static interface ReadyCallback {
        default void onReady() { }
    }
    public static class ResultCallback {
        public void onResult(java.lang.String str) { }
    }
}
