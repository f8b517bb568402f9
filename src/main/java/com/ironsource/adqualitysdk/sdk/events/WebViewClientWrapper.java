/*
 * A WebViewClient that stores the two WebViewClients given to its constructor; it overrides no
 * callbacks, so the base class behaviour applies.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class WebViewClientWrapper extends android.webkit.WebViewClient {
    public android.webkit.WebViewClient arg0;
    public android.webkit.WebViewClient arg1;
    public WebViewClientWrapper(android.webkit.WebViewClient a0, android.webkit.WebViewClient a1) {
        this.arg0 = a0;
        this.arg1 = a1;
    }
}
