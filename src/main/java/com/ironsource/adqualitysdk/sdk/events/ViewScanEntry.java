/*
 * Bundles the settings of one WebView scan. A WebView, a String key and an untyped callback are
 * set through setters, and public fields hold an injector and untyped flags and lists. Nothing
 * here reads the fields: callers fill them and read them directly.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ViewScanEntry {
    public java.lang.Object secure;
    public java.lang.Object skipHidden;
    public com.ironsource.adqualitysdk.sdk.events.ScriptInjector injector;
    public java.lang.Object notifyOnLoad;
    public java.lang.Object idList;
    public void setCallback(Object p0) { this.callback = p0; }
    public void setView(android.webkit.WebView p0) { this.view = p0; }
    public void setKey(java.lang.String p0) { this.key = p0; }
    public Object callback;
    public android.webkit.WebView view;
    public java.lang.String key;
}
