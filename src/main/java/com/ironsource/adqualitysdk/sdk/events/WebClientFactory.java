/*
 * Static helpers keyed on a WebView. As written, both client factories return null, and
 * shouldOverride returns false for any URL.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class WebClientFactory {
    public static android.webkit.WebViewClient createWebViewClient(android.webkit.WebView p0) { return null; }
    public static android.webkit.WebChromeClient createChromeClient(android.webkit.WebView p0) { return null; }
    public static boolean shouldOverride(android.webkit.WebView p0, java.lang.String p1) { return false; }
}
