package com.fyber;

// Stand-in for com.fyber.FairBid from the FairBid SDK (not served by any registry here): only
// the members this project calls, written from its callers.

public class FairBid {
    public static boolean assertStarted() { return false; }
    public static class AdsConfig {
        public String store;
        public String appId;
    }
}
