package com.fyber.fairbid.sdk.placements;

// Stand-in for com.fyber.fairbid.sdk.placements.Placement from the FairBid SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class Placement {
    public com.fyber.fairbid.internal.Constants.AdType getAdType() { return null; }
    public java.lang.String getName() { return null; }
}
