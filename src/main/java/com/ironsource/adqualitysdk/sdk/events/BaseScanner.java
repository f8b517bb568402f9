/*
 * Gives scanners empty hooks for script start, ready, error, cancel and end on a view, each with
 * JSON metadata and the owning Activity. The Data variants add a payload before the Activity.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class BaseScanner<V, O> {
    /**
     * Overloaded by the protected handleScriptEnd below. A third argument typed Activity binds
     * there, any other Object binds here, so overriding only one leaves the other path unchanged.
     */
    public void handleScriptEnd(org.json.JSONObject p0, android.view.View p1, Object p2) { }
    public java.lang.String createDescriptor(java.lang.Object obj) { return null; }
    protected void handleScriptStart(org.json.JSONObject meta, android.view.View view, android.app.Activity owner) { }
    protected void handleScriptError(org.json.JSONObject meta, android.view.View view, android.app.Activity owner) { }
    protected void handleScriptReady(org.json.JSONObject meta, android.view.View view, android.app.Activity owner) { }
    protected void handleScriptCancel(org.json.JSONObject meta, android.view.View view, android.app.Activity owner) { }
    protected void handleScriptEnd(org.json.JSONObject meta, android.view.View view, android.app.Activity owner) { }
    protected void handleScriptStartData(org.json.JSONObject meta, android.view.View view, Object data, android.app.Activity owner) { }
    protected void handleScriptReadyData(org.json.JSONObject meta, android.view.View view, Object data, android.app.Activity owner) { }
    protected void handleScriptCancelData(org.json.JSONObject meta, android.view.View view, Object data, android.app.Activity owner) { }
}
