package com.ironsource.adqualitysdk.sdk;

// Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityInitError from the ironSource Ad Quality SDK public API (not served by any registry here): only
// the members this project calls, written from its callers.

public enum ISAdQualityInitError {
    AD_NETWORK_VERSION_NOT_SUPPORTED_YET, AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, NO_NETWORK_CONNECTION, CONFIG_LOAD_TIMEOUT;
}
