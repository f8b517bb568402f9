/*
 * Declares getClient, which returns null by default, for types that expose a WebViewClient.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface ClientHolder {
    default android.webkit.WebViewClient getClient() { return null; }
}
