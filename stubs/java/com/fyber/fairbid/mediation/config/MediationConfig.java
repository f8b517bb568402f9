package com.fyber.fairbid.mediation.config;

// Stand-in for com.fyber.fairbid.mediation.config.MediationConfig from the FairBid SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class MediationConfig {
    public java.util.List getAdapterConfigurations() { return null; }
}
