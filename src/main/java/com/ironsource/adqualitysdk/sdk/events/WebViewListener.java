/*
 * Callbacks for a WebView's URL changes, in plain, extra-string and boolean-flag forms, and for
 * page readiness. Every method has an empty default, so implementers override only what they need.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface WebViewListener {
    default void onUrlChanged(android.webkit.WebView p0, java.lang.String p1) { }
    default void onUrlChangedWithParam(android.webkit.WebView p0, java.lang.String p1, java.lang.String p2) { }
    default void onUrlChangedWithFlag(android.webkit.WebView p0, java.lang.String p1, boolean p2) { }
    default void onPageReady(android.webkit.WebView p0) { }
}
