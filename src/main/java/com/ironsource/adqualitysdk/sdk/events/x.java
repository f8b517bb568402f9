/*
 * Holds a TrackerState created with each instance, next to overloaded methods. These take an
 * object with an ArrayList or a List, a JSONObject with two objects, or, in the static form, a
 * JSONObject, a WebView and an object. As written, none of these methods acts, and j returns null.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class x {
    public void l(java.lang.Object p0, java.util.ArrayList p1) { }
    public android.view.View j(java.lang.Object p0) { return null; }
    public com.ironsource.adqualitysdk.sdk.events.TrackerState i_2 = new com.ironsource.adqualitysdk.sdk.events.TrackerState();
    public void k(java.lang.Object p0, java.util.ArrayList p1) { }
    public void ﾇ(org.json.JSONObject p0, java.lang.Object p1, java.lang.Object p2) { }
    public void k(java.lang.Object p0, java.util.List p1) { }
    public static void g(com.ironsource.adqualitysdk.sdk.events.x p0, org.json.JSONObject p1, android.webkit.WebView p2, java.lang.Object p3) { }
}
