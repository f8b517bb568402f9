package com.fyber.fairbid.sdk.placements;

// Stand-in for com.fyber.fairbid.sdk.placements.PlacementsHandler from the FairBid SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class PlacementsHandler {
}
