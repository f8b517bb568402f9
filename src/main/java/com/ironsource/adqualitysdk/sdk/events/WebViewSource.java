/*
 * Supplies the WebViews found for an object; the default returns null rather than an empty list.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface WebViewSource {
    default java.util.List getWebViews(java.lang.Object obj) { return null; }
}
