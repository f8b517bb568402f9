package com.fyber.fairbid.internal;

// Stand-in for com.fyber.fairbid.internal.Constants from the FairBid SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class Constants {
    public static enum AdType {
        REWARDED, INTERSTITIAL, BANNER, UNKNOWN;
        public com.fyber.fairbid.ads.PlacementType getPlacementType() { return null; }
    }
}
