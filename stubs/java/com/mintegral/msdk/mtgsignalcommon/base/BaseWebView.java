package com.mintegral.msdk.mtgsignalcommon.base;

// Stand-in for com.mintegral.msdk.mtgsignalcommon.base.BaseWebView from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class BaseWebView {
}
