package com.fyber.fairbid.mediation.adapter;

// Stand-in for com.fyber.fairbid.mediation.adapter.AdapterConfiguration from the FairBid SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class AdapterConfiguration {
}
