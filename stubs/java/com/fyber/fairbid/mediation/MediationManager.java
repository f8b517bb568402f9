package com.fyber.fairbid.mediation;

// Stand-in for com.fyber.fairbid.mediation.MediationManager from the FairBid SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MediationManager {
    public com.fyber.fairbid.sdk.placements.PlacementsHandler getPlacementsHandler() { return null; }
    public static class Companion {
        public static com.fyber.fairbid.mediation.MediationManager getInstance() { return null; }
    }
}
