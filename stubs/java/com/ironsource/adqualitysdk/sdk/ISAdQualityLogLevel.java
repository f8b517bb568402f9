package com.ironsource.adqualitysdk.sdk;

// Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel from the ironSource Ad Quality SDK public API (not served by any registry here): only
// the members this project calls, written from its callers.

public enum ISAdQualityLogLevel {
    ERROR, INFO, DEBUG, VERBOSE;
    /** True when a line of the given level shows at this level (each level shows itself and the ones before it). */
    public boolean shouldPrintLog(ISAdQualityLogLevel level) {
        return level.ordinal() <= ordinal();
    }
}
