package com.mbridge.msdk.mbsignalcommon.base;

// Stand-in for com.mbridge.msdk.mbsignalcommon.base.BaseWebView from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class BaseWebView {
}
