package com.ironsource.adqualitysdk.sdk;

// Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener from the ironSource Ad Quality SDK public API (not served by any registry here): only
// the members this project calls, written from its callers.

public interface ISAdQualityAdListener {
    default void adClosed(java.lang.String str, com.ironsource.adqualitysdk.sdk.ISAdQualityAdType iSAdQualityAdType) { }
    default void adDisplayed(java.lang.String str, com.ironsource.adqualitysdk.sdk.ISAdQualityAdType iSAdQualityAdType) { }
}
