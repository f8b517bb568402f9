package com.mintegral.msdk.mtgjscommon.base;

// Stand-in for com.mintegral.msdk.mtgjscommon.base.BaseWebView from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class BaseWebView {
}
