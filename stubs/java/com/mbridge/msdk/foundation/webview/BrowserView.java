package com.mbridge.msdk.foundation.webview;

// Stand-in for com.mbridge.msdk.foundation.webview.BrowserView from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class BrowserView {
}
