package com.mintegral.msdk.mtgsignalcommon.windvane;

// Stand-in for com.mintegral.msdk.mtgsignalcommon.windvane.WindVaneWebView from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class WindVaneWebView {
}
