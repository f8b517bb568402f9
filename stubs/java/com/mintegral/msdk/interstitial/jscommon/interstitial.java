package com.mintegral.msdk.interstitial.jscommon;

// Stand-in for com.mintegral.msdk.interstitial.jscommon.interstitial from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class interstitial {
}
