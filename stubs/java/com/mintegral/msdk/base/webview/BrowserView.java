package com.mintegral.msdk.base.webview;

// Stand-in for com.mintegral.msdk.base.webview.BrowserView from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class BrowserView {
}
