package com.mbridge.msdk.mbsignalcommon.windvane;

// Stand-in for com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class WindVaneWebView {
}
