package com.fyber.fairbid.ads;

// Stand-in for com.fyber.fairbid.ads.Interstitial from the FairBid SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class Interstitial {
    public static void setInterstitialListener(com.fyber.fairbid.ads.interstitial.InterstitialListener p0) { }
}
