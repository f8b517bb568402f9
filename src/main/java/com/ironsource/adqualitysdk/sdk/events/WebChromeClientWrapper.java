/*
 * A WebChromeClient that stores the two WebChromeClients given to its constructor; it overrides no
 * callbacks, so the base class behaviour applies.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class WebChromeClientWrapper extends android.webkit.WebChromeClient {
    public android.webkit.WebChromeClient arg0;
    public android.webkit.WebChromeClient arg1;
    public WebChromeClientWrapper(android.webkit.WebChromeClient a0, android.webkit.WebChromeClient a1) {
        this.arg0 = a0;
        this.arg1 = a1;
    }
}
