package com.mbridge.msdk.interstitial.signalcommon;

// Stand-in for com.mbridge.msdk.interstitial.signalcommon.interstitial from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class interstitial {
}
