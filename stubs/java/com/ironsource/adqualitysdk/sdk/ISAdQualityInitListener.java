package com.ironsource.adqualitysdk.sdk;

// Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener from the ironSource Ad Quality SDK public API (not served by any registry here): only
// the members this project calls, written from its callers.

public interface ISAdQualityInitListener {
    default void adQualitySdkInitFailed(com.ironsource.adqualitysdk.sdk.ISAdQualityInitError p0, java.lang.String p1) { }
    default void adQualitySdkInitSuccess() { }
}
