package com.fyber.fairbid.ads;

// Stand-in for com.fyber.fairbid.ads.PlacementType from the FairBid SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class PlacementType {
}
