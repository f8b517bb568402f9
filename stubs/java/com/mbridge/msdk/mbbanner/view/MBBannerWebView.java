package com.mbridge.msdk.mbbanner.view;

// Stand-in for com.mbridge.msdk.mbbanner.view.MBBannerWebView from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MBBannerWebView {
}
