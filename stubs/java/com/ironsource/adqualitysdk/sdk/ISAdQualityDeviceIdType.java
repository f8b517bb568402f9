package com.ironsource.adqualitysdk.sdk;

// Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType from the ironSource Ad Quality SDK public API (not served by any registry here): only
// the members this project calls, written from its callers.

public enum ISAdQualityDeviceIdType {
    ;
}
