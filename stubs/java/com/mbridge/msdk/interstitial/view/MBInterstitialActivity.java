package com.mbridge.msdk.interstitial.view;

// Stand-in for com.mbridge.msdk.interstitial.view.MBInterstitialActivity from the MBridge SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MBInterstitialActivity {
}
