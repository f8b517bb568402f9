package com.fyber.fairbid.mediation.abstr;

// Stand-in for com.fyber.fairbid.mediation.abstr.CachedAd from the FairBid SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class CachedAd {
}
