package com.mintegral.msdk.interstitial.view;

// Stand-in for com.mintegral.msdk.interstitial.view.MTGInterstitialActivity from the Mintegral SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MTGInterstitialActivity {
}
